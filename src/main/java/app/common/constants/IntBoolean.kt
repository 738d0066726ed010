/*
 * Exposes the integers 1 and 0 as IntBoolean.True and IntBoolean.False through companion getters
 * backed by private constants.
 */
package app.common.constants

abstract class IntBoolean {
    companion object {
        private val TRUE_VALUE = of(1)
        private val FALSE_VALUE = of(0)

        val True : Int
            get() = TRUE_VALUE

        val False : Int
            get() = FALSE_VALUE

        private fun of(value: Int) : Int {
            return value
        }
    }
}
