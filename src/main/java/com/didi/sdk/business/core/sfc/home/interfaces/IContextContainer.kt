/*
 * Generic interface exposing a nullable owner of type T and add/remove registration of
 * IContainerObserver instances.
 */
package com.didi.sdk.business.core.sfc.home.interfaces

interface IContextContainer<T> {
    /**
     * Nullable return, so callers must handle a missing owner.
     */
    fun getOwnerContainer(): T?
    fun addObserver(observer: IContainerObserver)
    fun removeObserver(observer: IContainerObserver)
}
