/*
 * Holds web views in a first-in first-out queue; acquire, release and destroy lock on the object,
 * and acquire returns null when the queue is empty.
 */
package com.didi.onehybrid.android.pool

import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.api.pool.Pool

/**
 * Keeps released web views for reuse by the next page.
 */
object FusionBaseWebViewPool : Pool<FusionBaseWebView> {
    private val views = ArrayDeque<FusionBaseWebView>()

    @Synchronized
    override fun acquire(): FusionBaseWebView? = views.removeFirstOrNull()

    @Synchronized
    override fun release(instance: FusionBaseWebView): Boolean = instance !in views && views.add(instance)

    @Synchronized
    override fun destroy(count: Int) {
        // Destroys at most count views from the front; a count larger than the pool empties it,
        // and zero or negative does nothing.
        repeat(minOf(count, views.size)) { views.removeFirst().destroy() }
    }

    override fun size(): Int = views.size
}
