/*
 * Supplies empty, concurrent sets of LoginStateChangedListener, and the object itself serves as
 * the factory wherever a () -> Set of that type is expected.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 创建 业务 - 通行证服务 的 登录状态改变的监听器集合 的工厂类
 */
internal object LoginStateListenerSetProvider : () -> Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> {
    /**
     * Forwards to createListenerSet, so invoking the object and calling the method give the same
     * result.
     */
    override fun invoke(): Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> = createListenerSet()

    /**
     * Membership follows each listener's equals and hashCode, so registering an equal listener
     * twice keeps only one entry.
     */
    fun createListenerSet(): Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> =
            Collections.newSetFromMap(ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener, Boolean>())


}
