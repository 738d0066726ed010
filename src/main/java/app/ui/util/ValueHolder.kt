/*
 * Process-wide single nullable string slot, unsynchronised, null until first set.
 */
package app.ui.util

object ValueHolder {
    private var value: String? = null

    fun getValue(): String? {
        return value
    }

    fun setValue(value: String?) {
        ValueHolder.value = value
    }
}
