/*
 * Supplies a new, empty, thread-safe set of MicPermissionCheckCallback each time it is called.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 创建 录音前检查 - 麦克风权限检查 的 监听器集合 的工厂类
 */
internal object MicPermissionListenerSetProvider : () -> Set<MicPermissionCheckCallback> {

    /**
     * Gives the same result as createListenerSet, and no set is cached or reused between calls.
     */
    override fun invoke(): Set<MicPermissionCheckCallback> = createListenerSet()

    /**
     * A callback added on one thread is visible to readers on other threads without extra locking.
     */
    fun createListenerSet(): Set<MicPermissionCheckCallback> =
            Collections.newSetFromMap(ConcurrentHashMap<MicPermissionCheckCallback, Boolean>())

}
