/*
 * Runs every release, including its duplicate check, and every acquire under one private lock, so
 * threads sharing the pool see a consistent stack.
 */
package pool

open class SynchronizedPool<T : Any>(maxPoolSize: Int) : BoundedPool<T>(maxPoolSize) {
    private val lock: Any = Any()

    override fun release(instance: T): Boolean {
        return synchronized(lock) {
            super.release(instance)
        }
    }

    override fun acquire(): T? {
        return synchronized(lock) {
            super.acquire()
        }
    }
}
