package com.didi.sdk.push

import com.didi.sdk.business.api.DriverInfoService
import java.util.ServiceLoader
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The push client: hands each arriving message to the listeners registered under its key; the
 * listeners bound to PushReceiveListener in META-INF/services are registered on creation.
 */
class PushClient private constructor() {
    val option = Option()
    private val listeners = ConcurrentHashMap<Long, MutableList<PushReceiveListener<ByteArrayPushResponse>>>()

    init {
        @Suppress("UNCHECKED_CAST")
        ServiceLoader.load(PushReceiveListener::class.java, PushReceiveListener::class.java.classLoader).forEach {
            if (it is PushKey) registerListener(it, it as PushReceiveListener<ByteArrayPushResponse>)
        }
    }

    fun registerListener(key: PushKey, listener: PushReceiveListener<ByteArrayPushResponse>) {
        listeners.getOrPut(key.generateKey()) { CopyOnWriteArrayList() }.add(listener)
    }

    fun receive(msgType: Int, data: ByteArray) {
        val response = ByteArrayPushResponse(msgType, data)
        listeners[PushKey.Creator.createPushMsgKey(msgType).generateKey()]?.forEach { it.onReceive(response) }
    }

    /** The connection's options: it signs in with the driver's token. */
    class Option {
        val token: String? get() = DriverInfoService.getInstance().token()
    }

    companion object {
        private val sClient by lazy { PushClient() }

        @JvmStatic
        fun getClient(): PushClient = sClient
    }
}
