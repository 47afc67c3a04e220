/*
 * Int constants for permission-check scenes. SOURCE retention means the IntDef check happens only
 * in the IDE and lint.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.annotation.IntDef

/**
 * 麦克风权限检查的场景
 */
@IntDef(SceneType.DEFAULT, SceneType.ONLINE, SceneType.ORDER_SERVING)
@Retention(AnnotationRetention.SOURCE)
annotation class SceneType {
    companion object {
        const val DEFAULT = 0
        const val ONLINE = 1
        const val ORDER_SERVING = 2
    }
}
