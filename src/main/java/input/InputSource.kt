package input

/**
 * Holds the current input type; composables read it through [inputTypeValue].
 */
interface InputSource {
    val inputTypeValue: InputType
}
