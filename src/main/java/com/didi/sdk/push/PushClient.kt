/*
 * A single lazily created client whose listener map ServiceLoader fills at construction. start
 * must run before any connection is set, since onLoginStateChanged is otherwise reached only
 * through the login listener.
 */
package com.didi.sdk.push

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.push.DiPushService
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import java.util.ServiceLoader
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The push client: it keeps the push connection open while a driver is logged in, and hands each
 * arriving message (receive) to the listeners registered under its key. The listeners bound to
 * PushReceiveListener or DiPushListener in META-INF/services are registered on creation.
 */
class PushClient private constructor() {
    val option = Option()
    /**
     * Keyed by generateKey(). The concurrent map and copy-on-write sets let receive iterate while
     * other threads register listeners.
     */
    private val listeners = ConcurrentHashMap<Long, MutableSet<PushReceiveListener<ByteArrayPushResponse>>>()
    private val loginListener = DriverInfoServiceProvider.LoginStateChangedListener { onLoginStateChanged(it) }

    init {
        // Both service lists are concatenated, so a class named in both files is instantiated
        // twice. Only instances that are also a PushKey get registered.
        val loader = PushReceiveListener::class.java.classLoader
        (ServiceLoader.load(PushReceiveListener::class.java, loader) + ServiceLoader.load(DiPushListener::class.java, loader)).forEach {
            @Suppress("UNCHECKED_CAST")
            if (it is PushKey) registerListener(it, it as PushReceiveListener<ByteArrayPushResponse>)
        }
    }

    fun start() {
        DriverInfoService.getInstance().addLoginStateChangedListener(loginListener)
        // Applies the current login state at once instead of waiting for a change event.
        onLoginStateChanged(DriverInfoService.getInstance().isLogin)
    }

    private fun onLoginStateChanged(isLogin: Boolean) {
        // When logged in, the connection is identified by the driver's uid; when logged out, it is
        // null.
        DiPushService.getInstance().connection = if (isLogin) {
            DiPushService.Connection(true, DiPushService.PushIdInfo(mapOf("uid" to DriverInfoService.getInstance().uid)))
        } else null
    }

    fun registerListener(key: PushKey, listener: PushReceiveListener<ByteArrayPushResponse>) {
        // Sets drop duplicates, so registering the same listener twice under one key still
        // delivers each message once.
        listeners.getOrPut(key.generateKey()) { CopyOnWriteArraySet() }.add(listener)
    }

    fun receive(msgType: Int, data: ByteArray) {
        val response = ByteArrayPushResponse(msgType, data)
        // A msgType with no registered key does nothing. For example, 1 reaches every
        // AbsNormalDiPushListener built on MsgType value 1.
        listeners[PushKey.Creator.createPushMsgKey(msgType).generateKey()]?.forEach { it.onReceive(response) }
    }

    /** The connection's options: it signs in with the driver's token. */
    class Option {
        val token: String? get() = DriverInfoService.getInstance().token()
    }

    companion object {
        /**
         * by lazy is synchronized by default, so all threads get the same client.
         */
        private val sClient by lazy { PushClient() }

        @JvmStatic
        fun getClient(): PushClient = sClient
    }
}
