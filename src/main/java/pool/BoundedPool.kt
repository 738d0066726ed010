/*
 * Keeps up to maxPoolSize instances in a fixed array used as a stack. Release pushes into the
 * first free slot and acquire pops the top one, so the last instance released is the first reused;
 * slots from size onward stay null.
 */
package pool

import androidx.core.util.Pools.Pool

/**
 * A [Pool] implementation that contains an array of all the pooled instances.
 */
open class BoundedPool<T : Any>(maxPoolSize: Int) : Pool<T> {
    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
    }

    private val items: Array<Any?> = arrayOfNulls(maxPoolSize)
    private var size: Int = 0

    private operator fun contains(instance: T): Boolean {
        for (i in 0..<size) {
            if (items[i] === instance) {
                return true
            }
        }

        return false
    }

    override fun release(instance: T): Boolean {
        // Compares by identity, so releasing the same object twice throws IllegalStateException.
        check(!contains(instance)) { "Already in the pool!" }
        val currentSize = size

        return if (currentSize < items.size) {
            items[currentSize] = instance
            size = currentSize + 1
            true
        } else {
            // When the pool is full, the instance is not kept and the caller gets false.
            false
        }
    }

    override fun acquire(): T? {
        return if (size > 0) {
            --size
            @Suppress("UNCHECKED_CAST")
            val item = items[size] as T
            // Clears the slot so the pool holds no reference to the handed-out instance.
            items[size] = null
            item
        } else {
            null
        }
    }
}
