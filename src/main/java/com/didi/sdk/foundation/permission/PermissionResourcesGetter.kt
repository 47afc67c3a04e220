/*
 * Returns the Resources of the context from ContextProviderService, looked up anew on every call.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources
import com.didi.sdk.business.api.ContextProviderService

internal object PermissionResourcesGetter {

    fun getAppResources(): Resources {
        return ContextProviderService.getInstance().getContext().resources
    }
}
