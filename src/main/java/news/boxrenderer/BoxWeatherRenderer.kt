/*
 * Renders a weather news box as a series of composables: an optional title with a divider, a
 * summary panel with location, weather icon, temperatures and two particulate readings, then two
 * city strips. The summary's city list goes to exactly one strip. The middle strip takes lists of
 * up to four cities, and the end strip takes longer ones and always adds an all-locations link.
 * Both strips read one font size state owned by the top-level renderer and write back to it
 * through a callback, so every auto-resized label draws from the same value. Tapping a city or the
 * link opens its URL through openCustomTab.
 */
package news.boxrenderer

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.SectionDivider
import app.ui.shared.AppFontFamilies
import app.ui.shared.AutoResizeText
import app.ui.shared.FontSizeRange
import app.ui.util.fontDimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.City
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxWeather
import com.zenvatra.newsreader.stirileprotv.ro.data.models.WeatherSummary
import com.zenvatra.newsreader.stirileprotv.ro.utils.openCustomTab

/**
 * Emits the four parts in a fixed order but adds no layout container of its own, so how they stack
 * depends on the caller. Only the two city strips get the shared font state; the header and the
 * summary panel use fixed font dimensions.
 */
@Composable
fun BoxWeatherRenderer(newsBoxWeather: NewsBoxWeather) {
    // Holds the bounds for the auto-resized city labels, read from dimension resources on each
    // composition. The same range object is handed to both strips.
    val fontRange =
        FontSizeRange(
            min = fontDimensionResource(R.dimen.news_box_weather_list_city_font_size_min),
            max = fontDimensionResource(R.dimen.news_box_weather_list_city_font_size_max),
        )
    // Starts at the largest allowed size and is remembered without keys, so after the first
    // composition it changes only through the onValueChange callbacks below. A value written from
    // either strip recomposes both with it.
    var value by remember { mutableStateOf(fontRange.max.value) }

    WeatherHeader(newsBoxWeather)
    StartWeatherBox(weather = newsBoxWeather)
    // With four or fewer cities this strip shows them; otherwise it still draws its empty
    // background band at its fixed height.
    MiddleWeatherBox(
        weather = newsBoxWeather,
        fontSizeRange = fontRange,
        value = value,
        onValueChange = { value = it },
    )
    // With more than four cities this strip shows them; with four or fewer it holds only the
    // all-locations link.
    EndWeatherBox(
        weather = newsBoxWeather,
        fontSizeRange = fontRange,
        value = value,
        onValueChange = { value = it },
    )
}

/**
 * Draws nothing, divider included, when the title is null; otherwise the title is shown uppercased
 * and centred across the full width.
 */
@Composable
private fun WeatherHeader(weather: NewsBoxWeather) {
    weather.title?.let {
        Text(
            text = it.uppercase(),
            modifier =
                Modifier
                    .fillMaxWidth(),
            color = colorResource(R.color.stri_white),
            fontSize = fontDimensionResource(R.dimen.news_box_weather_title_font_size),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default(),
            textAlign = TextAlign.Center,
        )
        // The divider sits inside the let block, so it appears only under a present title.
        SectionDivider(
            Modifier.padding(
                horizontal = dimensionResource(R.dimen.news_box_weather_title_divider_horizontal),
                vertical = dimensionResource(R.dimen.news_box_weather_title_divider_vertical),
            ),
        )
    }
}

/**
 * Places three columns in one translucent Box by alignment: location and icon at top start,
 * current and max/min temperatures at top end, and particulate readings at bottom end. Box
 * children can overlap, so the bottom-end column is placed against the bottom of whatever height
 * the tallest child gives the box.
 */
@SuppressLint("DiscouragedApi")
@Composable
private fun StartWeatherBox(weather: NewsBoxWeather) {
    val weatherValue: WeatherSummary = weather.weather.weatherSummary
    // Keyed on the weather type, so the lookup reruns only when the type changes, not on every
    // recomposition.
    val weatherIconId =
        remember(weatherValue.weatherType) {
            weatherIconResource(weatherValue.weatherType)
        }

    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.news_box_weather_begin_box_horizontal))
                .background(color = colorResource(R.color.stri_white_transparent)),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier =
                Modifier
                    .padding(top = dimensionResource(R.dimen.news_box_weather_begin_column_top))
                    .align(Alignment.TopStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = weatherValue.defaultLocation.uppercase(),
                modifier =
                    Modifier.padding(start = dimensionResource(R.dimen.news_box_weather_begin_location_start)),
                color = colorResource(R.color.stri_white_transparent_text),
                fontSize = fontDimensionResource(R.dimen.news_box_weather_begin_location_font_size),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamilies.default(),
            )
            // With a null content description, accessibility services get no text for the icon.
            Image(
                painter = painterResource(id = weatherIconId),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(
                            start = dimensionResource(R.dimen.news_box_weather_begin_image_start),
                            top = dimensionResource(R.dimen.news_box_weather_begin_image_top),
                        ),
                contentScale = ContentScale.Crop,
            )
        }

        Column(
            modifier =
                Modifier
                    .padding(top = dimensionResource(R.dimen.news_box_weather_begin_temp_column_top))
                    .align(Alignment.TopEnd),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The temperature is turned into a string before formatting, so the resource's
            // placeholder receives text; a current temperature of 21 is passed as "21".
            Text(
                text = stringResource(R.string.news_box_weather_begin_temp, weatherValue.currentTemp.toString()),
                modifier =
                    Modifier
                        .padding(end = dimensionResource(R.dimen.news_box_weather_begin_temp_end)),
                color = colorResource(R.color.stri_white_transparent_text),
                fontSize = fontDimensionResource(R.dimen.news_box_weather_begin_temp_font_size),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamilies.default(),
            )
            // The maximum is passed as the first format argument and the minimum as the second, so
            // the resource's placeholder order decides how the pair reads.
            Text(
                text =
                    stringResource(
                        R.string.news_box_weather_begin_min_max,
                        weatherValue.maxTemp.toString(),
                        weatherValue.minTemp.toString(),
                    ),
                color = colorResource(R.color.stri_white_transparent_text),
                fontSize = fontDimensionResource(R.dimen.news_box_weather_begin_min_max_font_size),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamilies.default(),
                textAlign = TextAlign.Center,
            )
            // Adds space below the min/max line, which lengthens the top-end column.
            Spacer(modifier = Modifier.padding(top = dimensionResource(R.dimen.news_box_weather_begin_spacer_top)))
        }

        // Both rows use the same value format string; only the label and its dimensions differ
        // between the PM2.5 and PM10 rows.
        Column(
            modifier = Modifier.align(Alignment.BottomEnd),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.news_box_weather_begin_pm25_label),
                    modifier =
                        Modifier.padding(end = dimensionResource(R.dimen.news_box_weather_begin_pm25_label_end)),
                    color = colorResource(R.color.stri_white_transparent_text),
                    fontSize = fontDimensionResource(R.dimen.news_box_weather_begin_pm25_label_font_size),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamilies.default(),
                )
                // A Spacer given only padding has no size of its own, so the start padding alone
                // sets the gap between label and value.
                Spacer(
                    modifier =
                        Modifier.padding(start = dimensionResource(R.dimen.news_box_weather_begin_pm25_spacer_start)),
                )
                Text(
                    text = stringResource(R.string.news_box_weather_begin_pm_value, weatherValue.pm25),
                    color = colorResource(R.color.stri_white_transparent_text),
                    fontSize = fontDimensionResource(R.dimen.news_box_weather_begin_pm25_value_font_size),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamilies.default(),
                )
            }
            // Only this lower row has end padding, and only the PM10 value has bottom padding, so
            // this row alone is held off the box's bottom-end corner.
            Row(
                modifier =
                    Modifier
                        .padding(end = dimensionResource(R.dimen.news_box_weather_begin_row_end)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.news_box_weather_begin_pm10_label),
                    modifier =
                        Modifier.padding(end = dimensionResource(R.dimen.news_box_weather_begin_pm10_label_end)),
                    color = colorResource(R.color.stri_white_transparent_text),
                    fontSize = fontDimensionResource(R.dimen.news_box_weather_begin_pm10_label_font_size),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamilies.default(),
                )
                Spacer(
                    modifier =
                        Modifier.padding(start = dimensionResource(R.dimen.news_box_weather_begin_pm10_spacer_start)),
                )
                Text(
                    text = stringResource(R.string.news_box_weather_begin_pm_value, weatherValue.pm10),
                    modifier =
                        Modifier
                            .padding(bottom = dimensionResource(R.dimen.news_box_weather_begin_pm10_value_bottom)),
                    color = colorResource(R.color.stri_white_transparent_text),
                    fontSize = fontDimensionResource(R.dimen.news_box_weather_begin_pm10_value_font_size),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamilies.default(),
                )
            }
        }
    }
}

/**
 * Maps a numeric weather type to its icon drawable. Types 0 through 47 each get the drawable with
 * the same number in its name, so a type of 12 gives ic_weather_12.
 */
fun weatherIconResource(weatherType: Int): Int {
    // Any value outside 0..47, such as -1 or 48, falls to the else branch and reuses
    // ic_weather_34, so unknown types still produce a drawable id.
    return when (weatherType) {
        0 -> R.drawable.ic_weather_0
        1 -> R.drawable.ic_weather_1
        2 -> R.drawable.ic_weather_2
        3 -> R.drawable.ic_weather_3
        4 -> R.drawable.ic_weather_4
        5 -> R.drawable.ic_weather_5
        6 -> R.drawable.ic_weather_6
        7 -> R.drawable.ic_weather_7
        8 -> R.drawable.ic_weather_8
        9 -> R.drawable.ic_weather_9
        10 -> R.drawable.ic_weather_10
        11 -> R.drawable.ic_weather_11
        12 -> R.drawable.ic_weather_12
        13 -> R.drawable.ic_weather_13
        14 -> R.drawable.ic_weather_14
        15 -> R.drawable.ic_weather_15
        16 -> R.drawable.ic_weather_16
        17 -> R.drawable.ic_weather_17
        18 -> R.drawable.ic_weather_18
        19 -> R.drawable.ic_weather_19
        20 -> R.drawable.ic_weather_20
        21 -> R.drawable.ic_weather_21
        22 -> R.drawable.ic_weather_22
        23 -> R.drawable.ic_weather_23
        24 -> R.drawable.ic_weather_24
        25 -> R.drawable.ic_weather_25
        26 -> R.drawable.ic_weather_26
        27 -> R.drawable.ic_weather_27
        28 -> R.drawable.ic_weather_28
        29 -> R.drawable.ic_weather_29
        30 -> R.drawable.ic_weather_30
        31 -> R.drawable.ic_weather_31
        32 -> R.drawable.ic_weather_32
        33 -> R.drawable.ic_weather_33
        34 -> R.drawable.ic_weather_34
        35 -> R.drawable.ic_weather_35
        36 -> R.drawable.ic_weather_36
        37 -> R.drawable.ic_weather_37
        38 -> R.drawable.ic_weather_38
        39 -> R.drawable.ic_weather_39
        40 -> R.drawable.ic_weather_40
        41 -> R.drawable.ic_weather_41
        42 -> R.drawable.ic_weather_42
        43 -> R.drawable.ic_weather_43
        44 -> R.drawable.ic_weather_44
        45 -> R.drawable.ic_weather_45
        46 -> R.drawable.ic_weather_46
        47 -> R.drawable.ic_weather_47
        else -> R.drawable.ic_weather_34
    }
}

/**
 * Shows the city list only when it has more than four entries, each as a clickable single-line
 * auto-resized label. An all-locations link sits at the right edge of the same box.
 */
@Composable
private fun EndWeatherBox(
    weather: NewsBoxWeather,
    fontSizeRange: FontSizeRange,
    value: Float,
    onValueChange: (Float) -> Unit,
) {
    val weatherSummary: WeatherSummary = weather.weather.weatherSummary
    // Lists with more than four cities are shown here instead of in the middle box
    val cities = weatherSummary.cities.takeIf { it.size > 4 }
    // One interaction source is shared by every clickable in this strip. Because indication is
    // null, no press ripple is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    // Read here during composition because the click lambdas run later, outside composition, where
    // composition locals cannot be read.
    val context = LocalContext.current

    // The box height comes from a resource, so long city names cannot grow it. They rely on the
    // auto-resize and the single-line limit instead.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.news_box_weather_end_column_start),
                    top = dimensionResource(R.dimen.news_box_weather_end_column_top),
                    end = dimensionResource(R.dimen.news_box_weather_end_column_end),
                    bottom = dimensionResource(R.dimen.news_box_weather_end_column_bottom),
                ).height(dimensionResource(R.dimen.news_box_weather_end_box_height))
                .background(color = colorResource(R.color.stri_white_transparent)),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The city row and the all-locations link are siblings in the Box, so a long row can run
        // under the link rather than pushing it aside.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The first city gets its own leading gap width and each later city gets the regular
            // gap; five cities give one first gap and four regular ones. With four or fewer cities
            // the list is null and no labels are drawn.
            cities?.forEachIndexed { index, city ->
                Spacer(
                    modifier =
                        Modifier.width(
                            dimensionResource(
                                if (index == 0) {
                                    R.dimen.news_box_weather_middle_spacer_first_width
                                } else {
                                    R.dimen.news_box_weather_middle_spacer_width
                                },
                            ),
                        ),
                )
                // Receives the shared size and reports a new one through onValueChange. That
                // callback writes the state in BoxWeatherRenderer, which resizes the labels in
                // both strips.
                AutoResizeText(
                    text = city.city.uppercase(),
                    fontSizeRange = fontSizeRange,
                    value = value,
                    modifier =
                        Modifier.clickable(
                            indication = null,
                            interactionSource = interactionSource,
                        ) {
                            // Opens the tapped city's own URL with the context captured above.
                            openCustomTab(context, city.url)
                        },
                    onValueChange = onValueChange,
                    color = colorResource(R.color.stri_white_transparent_text),
                    fontFamily = AppFontFamilies.default(),
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
            }
        }

        // Drawn whatever the city count, centred vertically on the box's right edge.
        AutoResizeText(
            text = stringResource(R.string.news_box_weather_end_all_locations),
            fontSizeRange = fontSizeRange,
            value = value,
            modifier =
                Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = dimensionResource(R.dimen.news_box_weather_end_locations_end))
                    .clickable(
                        indication = null,
                        interactionSource = interactionSource,
                    ) {
                        // Opens the summary's allLocations URL.
                        openCustomTab(context, weatherSummary.allLocations)
                    },
            onValueChange = onValueChange,
            color = colorResource(R.color.stri_white_transparent_text),
            fontFamily = AppFontFamilies.default(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Mirrors the end strip for short lists: it shows up to four cities and has neither the
 * all-locations link nor bottom padding.
 */
@Composable
private fun MiddleWeatherBox(
    weather: NewsBoxWeather,
    fontSizeRange: FontSizeRange,
    value: Float,
    onValueChange: (Float) -> Unit,
) {
    // This test is the exact opposite of the end strip's, so for any list size exactly one of the
    // two strips gets a non-null list. An empty list has size 0, lands here and shows no labels.
    val cities: List<City>? = weather.weather.weatherSummary.cities.takeIf { it.size <= 4 }
    val interactionSource = remember { MutableInteractionSource() }
    val context = LocalContext.current

    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.news_box_weather_middle_column_start),
                    top = dimensionResource(R.dimen.news_box_weather_middle_column_top),
                    end = dimensionResource(R.dimen.news_box_weather_middle_column_end),
                ).height(dimensionResource(R.dimen.news_box_weather_middle_box_height))
                .background(color = colorResource(R.color.stri_white_transparent)),
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Follows the end strip's spacing rule: three cities give the first-gap width once,
            // then the regular width twice.
            cities?.forEachIndexed { index, city ->
                Spacer(
                    modifier =
                        Modifier.width(
                            dimensionResource(
                                if (index == 0) {
                                    R.dimen.news_box_weather_middle_spacer_first_width
                                } else {
                                    R.dimen.news_box_weather_middle_spacer_width
                                },
                            ),
                        ),
                )
                // Uses the same size value and callback as the end strip's labels, so labels in
                // both strips stay at one common size.
                AutoResizeText(
                    text = city.city.uppercase(),
                    fontSizeRange = fontSizeRange,
                    value = value,
                    modifier =
                        Modifier.clickable(
                            indication = null,
                            interactionSource = interactionSource,
                        ) {
                            // Opens the tapped city's URL with the context captured above.
                            openCustomTab(context, city.url)
                        },
                    onValueChange = onValueChange,
                    color = colorResource(R.color.stri_white_transparent_text),
                    fontFamily = AppFontFamilies.default(),
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
            }
        }
    }
}
