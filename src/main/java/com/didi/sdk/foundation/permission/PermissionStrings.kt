package com.didi.sdk.foundation.permission

fun getString(id: Int): String = PermissionResourcesGetter.getAppResources().getString(id)

object PermissionStrings {
    @JvmStatic
    fun getString(id: Int): String = com.didi.sdk.foundation.permission.getString(id)
}
