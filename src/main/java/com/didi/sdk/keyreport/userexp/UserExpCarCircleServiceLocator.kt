/*
 * Abstract source of the car-circle repository. Its companion holds one shared locator, created as
 * CarCircleServiceLocator on first use. Callers chain instance() with
 * getCarCircleServiceLocator(context) to get the repository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.repository.UserExpCarCircleRepository

abstract class UserExpCarCircleServiceLocator {

    abstract fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository

    companion object {
        /**
         * Private, and only instance() assigns it, so the default locator is the only one
         * instance() ever hands out.
         */
        private var instance: UserExpCarCircleServiceLocator? = null

        // Lazily creates the default locator on first access
        fun instance() : UserExpCarCircleServiceLocator {
            if (instance == null) {
                instance =
                    CarCircleServiceLocator()
            }
            // The branch above fills a null field first, so the non-null assertion holds on this
            // path.
            return instance!!
        }
    }
}
