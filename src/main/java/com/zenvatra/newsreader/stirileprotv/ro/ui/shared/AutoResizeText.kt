package com.zenvatra.newsreader.stirileprotv.ro.ui.shared

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.shared.FontSizeRange

/**
 * One line at the shared size autoResizeSizeState. When it does not fit, it reports the size one
 * step smaller (never below the range's min), so every label that shares the state settles on the
 * smallest size any of them needs.
 */
@Composable
fun AutoResizeText(
    text: String,
    autoResizeConfig: FontSizeRange,
    autoResizeSizeState: Float,
    updateAutoResizeSizeState: (Float) -> Unit,
    modifier: Modifier,
    color: Color,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = autoResizeSizeState.sp,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = textAlign,
        softWrap = false,
        maxLines = maxLines,
        onTextLayout = { result ->
            val smaller = autoResizeSizeState - autoResizeConfig.step.value
            if (result.hasVisualOverflow && smaller >= autoResizeConfig.min.value) {
                updateAutoResizeSizeState(smaller)
            }
        }
    )
}
