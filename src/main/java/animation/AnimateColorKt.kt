/*
 * Builds a color animation on an infinite transition by creating a color vector converter for the
 * target's color space and passing it, with both endpoints and the spec, to animateValue, whose
 * returned State holds the color for the current frame.
 */
package animation

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.animateValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * Because remember takes no keys, the converter keeps the color space of the first targetValue
 * even if later calls pass a color in another space.
 */
@Composable
fun animateColor(
    transition: InfiniteTransition,
    initialValue: Color,
    targetValue: Color,
    animationSpec: InfiniteRepeatableSpec<Color>,
    label: String = "ColorAnimation",
): State<Color> {
    // The converter animates in the color space of the target color.
    val converter = remember {
        (Color.VectorConverter)(targetValue.colorSpace)
    }
    return transition.animateValue(
        initialValue,
        targetValue,
        converter,
        animationSpec,
        label,
    )
}
