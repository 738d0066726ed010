/*
 * Wraps System.currentTimeMillis in an instance method that returns epoch milliseconds.
 */
package clock

class SystemClock {
    fun currentTimeMillis() = System.currentTimeMillis()
}
