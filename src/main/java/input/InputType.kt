/*
 * Wraps an Int as an inline input kind; 1 is Touch, 2 is Keyboard, and any other value prints as
 * Error.
 */
package input

@JvmInline
value class InputType(val value: Int) {

    override fun toString() = when (this) {
        Touch -> "Touch"
        Keyboard -> "Keyboard"
        else -> "Error"
    }

    companion object {
        val Touch: InputType = InputType(1)

        val Keyboard: InputType = InputType(2)
    }
}
