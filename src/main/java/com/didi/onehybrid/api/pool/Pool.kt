/*
 * Generic object pool contract: acquire may yield null, and release reports success.
 */
package com.didi.onehybrid.api.pool

interface Pool<T> {

    fun acquire(): T?

    fun release(instance: T): Boolean

    fun destroy(count: Int)

    fun size(): Int
}
