/*
 * Hands a list of Law entries to the login configuration API through one static call that Java can
 * reach.
 */
package com.didi.sdk.foundation.passport.sdk.action

import com.didi.unifylogin.api.LoginApiProvider
import com.didi.unifylogin.api.ILoginConfigApi.Law

class FlavorPassportAction {

    companion object {
        @JvmStatic
        fun refreshLawUrls(laws: List<Law>) {
            LoginApiProvider.getConfigApi().updateLaws(laws)
        }
    }
}
