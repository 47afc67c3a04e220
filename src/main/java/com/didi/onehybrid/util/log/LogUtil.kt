package com.didi.onehybrid.util.log

object LogUtil {
    @JvmStatic
    fun log(tag: String, msg: String) {
        android.util.Log.d(tag, msg)
    }
}
