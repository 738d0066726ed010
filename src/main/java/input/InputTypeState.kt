/*
 * Holds the current input kind in Compose state, so anything reading inputTypeValue during
 * composition recomposes after setInputType changes it.
 */
package input

import androidx.compose.runtime.mutableStateOf

class InputTypeState(
    inputType: InputType,
    private val validator: (InputType) -> Boolean,
) : InputSource {
    private val _inputType = mutableStateOf(inputType)
    override val inputTypeValue: InputType
        get() = _inputType.value

    fun setInputType(inputType: InputType) {
        _inputType.value = inputType
    }
}
