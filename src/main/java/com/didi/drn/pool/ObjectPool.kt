package com.didi.drn.pool

/**
 * Generic object pool.
 *
 * @param T the type of object held by this pool.
 */
interface ObjectPool<T> {
    /** Returns the number of objects currently in the pool.  */
    fun size(): Int

    /** Returns an object from the pool.  */
    fun acquire(): T?

    /** Returns an object back to the pool.  */
    fun release(instance: T): Boolean

    /**
     * The interface sets no rule for a numInstances below zero or above size().
     */
    fun destroy(numInstances: Int)
}
