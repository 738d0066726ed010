/*
 * Holds a font-size range whose constructor rejects a min that is not below max or a step that is
 * not positive. equals, hashCode and toString are written out by hand over min, max and step, so
 * two ranges with the same three values compare equal.
 */
package app.ui.shared

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

class FontSizeRange(
    val min: TextUnit,
    val max: TextUnit,
    val step: TextUnit = defaultStep
) {
    init {
        require(min < max) { "min should be less than max, $this" }
        // Only the raw number is checked, so the default 1.sp passes, while a TextUnit.Unspecified
        // step has a NaN value and fails here.
        require(step.value > 0) { "step should be greater than 0, $this" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontSizeRange) return false

        if (min != other.min) return false
        if (max != other.max) return false
        if (step != other.step) return false

        return true
    }

    override fun hashCode(): Int {
        var result = min.hashCode()
        result = 31 * result + max.hashCode()
        result = 31 * result + step.hashCode()
        return result
    }

    override fun toString(): String {
        return "FontSizeRange(min=$min, max=$max, step=$step)"
    }

    companion object {
        /**
         * Used whenever a caller leaves out step.
         */
        private val defaultStep = 1.sp
    }
}
