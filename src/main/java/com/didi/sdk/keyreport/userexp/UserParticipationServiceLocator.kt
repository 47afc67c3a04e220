/*
 * Abstract source of the participation repository. Its companion holds one shared locator, created
 * as DefaultServiceLocator on first use. Callers chain instance() with
 * getUserParticipationServiceLocator(context) to get the repository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.repository.UserEXPRepository

abstract class UserParticipationServiceLocator {

    abstract fun getUserParticipationServiceLocator(context: Context): UserEXPRepository

    companion object {
        /**
         * Private, and only instance() assigns it, so the default locator is the only one
         * instance() ever hands out.
         */
        private var instance: UserParticipationServiceLocator? = null

        // Lazily creates the default locator on first access
        fun instance() : UserParticipationServiceLocator {
            if (instance == null) {
                instance = DefaultServiceLocator()
            }
            // The branch above fills a null field first, so the non-null assertion holds on this
            // path.
            return instance!!
        }
    }
}
