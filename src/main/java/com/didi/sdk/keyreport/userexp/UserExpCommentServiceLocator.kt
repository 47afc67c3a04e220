/*
 * Abstract source of the comment repository. Its companion holds one shared locator, created as
 * CommentServiceLocator on first use. Callers chain instance() with
 * getCommentServiceLocator(context) to get the repository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.repository.UserExpCommentRepository

abstract class UserExpCommentServiceLocator {

    abstract fun getCommentServiceLocator(context: Context): UserExpCommentRepository

    companion object {
        /**
         * Private, and only instance() assigns it, so the default locator is the only one
         * instance() ever hands out.
         */
        private var instance: UserExpCommentServiceLocator? = null

        // Lazily creates the default locator on first access
        fun instance() : UserExpCommentServiceLocator {
            if (instance == null) {
                instance =
                    CommentServiceLocator()
            }
            // The branch above fills a null field first, so the non-null assertion holds on this
            // path.
            return instance!!
        }
    }
}
