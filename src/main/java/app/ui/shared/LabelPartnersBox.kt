/*
 * Draws a partner label as a compact, centred box on a gray rectangular background, holding the
 * partner text in uppercase ivory extra-bold type.
 */
package app.ui.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LabelPartners
import app.ui.util.emptyUrl as emptyString
import app.ui.util.fontDimensionResource

/**
 * The caller's modifier is applied first, then wrapContentSize lets the box measure at its
 * content's size and centres it when the incoming constraints are larger.
 */
@Composable
fun LabelPartnersBox(
    modifier: Modifier = Modifier,
    labelPartners: LabelPartners,
) = Box(
    modifier = modifier
        .wrapContentSize()
        .background(
            color = colorResource(R.color.resource_gray_100),
            shape = RectangleShape
        ),
    contentAlignment = Alignment.Center,
) {
    // A null partner text falls back to emptyString(), so the box is still drawn with its
    // background and padding instead of the call failing.
    Text(
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.label_partners_padding_start),
            top = dimensionResource(R.dimen.label_partners_padding_top),
            end = dimensionResource(R.dimen.label_partners_padding_end),
            bottom = dimensionResource(R.dimen.label_partners_padding_bottom)
        ),
        text = labelPartners.text?.uppercase() ?: emptyString(),
        color = colorResource(R.color.resource_ivory),
        fontSize = fontDimensionResource(R.dimen.text_xxx_small),
        fontWeight = FontWeight.ExtraBold,
        fontFamily = AppFontFamilies.default,
    )
}
