package com.didi.drn.util

import com.didi.drn.appcontext.logger.DrnLogger

object DrnLog {
    const val TAG = "DRN"

    @JvmStatic
    var logger: DrnLogger = object : DrnLogger {
        override fun log(msg: String) {
            android.util.Log.i(TAG, msg)
        }
    }
}
