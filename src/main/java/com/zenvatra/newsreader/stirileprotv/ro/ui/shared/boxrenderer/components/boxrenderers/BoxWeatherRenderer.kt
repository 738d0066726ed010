/*
 * Renders a weather news box as four Compose sections: an optional title with a separator, a
 * summary panel, and two rows of city links. The summary panel shows the location, an icon,
 * temperatures and particulate readings. BoxWeatherRenderer owns one text-size state and passes
 * its current value and a setter to both city rows, so every AutoResizeText there reads and writes
 * the same size. The city list goes whole to the middle row when it has four or fewer entries and
 * whole to the end row otherwise. The end row also carries an all-locations link, and tapping any
 * label calls openUrl with its URL.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxWeather
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.AutoResizeText
import com.zenvatra.newsreader.stirileprotv.ro.utils.openUrl
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.NewsSeparator
import app.ui.shared.FontSizeRange

/**
 * The four sections go straight into the caller's layout scope with no container of their own, so
 * how they stack depends on the parent, for example a Column.
 */
@Composable
fun BoxWeatherRenderer(newsBoxWeather: NewsBoxWeather) {
    // The city-name text sizes range between these two dimension resources. The shared size state
    // starts at the maximum and shrinks until every label fits.
    val autoResizeMinCityNameSize = fontDimensionResource(R.dimen.font_size_min_box_weather_city_name)
    val autoResizeMaxCityNameSize = fontDimensionResource(R.dimen.font_size_max_box_weather_city_name)
    // Shared by both city rows so they end up with the same text size
    val autoResizeSizeState = remember { mutableStateOf(autoResizeMaxCityNameSize.value) }
    // FontSizeRange is rebuilt on every recomposition. Only the current size lives in remembered
    // state, so that is the only value that survives recomposition.
    val autoResizeConfig = FontSizeRange(
        min = autoResizeMinCityNameSize,
        max = autoResizeMaxCityNameSize
    )

    WeatherHeader(newsBoxWeather)
    StartWeatherBox(newsBoxWeather)
    // Each row gets the current size as a plain Float and a lambda that writes back to the shared
    // state. A write made from either row therefore recomposes both rows with the new size.
    MiddleWeatherBox(
        newsBoxWeather = newsBoxWeather,
        autoResizeConfig = autoResizeConfig,
        autoResizeSizeState = autoResizeSizeState.value,
        updateAutoResizeSizeState = { autoResizeSizeState.value = it }
    )
    EndWeatherBox(
        newsBoxWeather = newsBoxWeather,
        autoResizeConfig = autoResizeConfig,
        autoResizeSizeState = autoResizeSizeState.value,
        updateAutoResizeSizeState = { autoResizeSizeState.value = it }
    )
}

/**
 * When title is null nothing is drawn, not even the separator. Otherwise the title is shown
 * upper-cased across the full width, with the separator below it.
 */
@Composable
private fun WeatherHeader(newsBoxWeather: NewsBoxWeather) {
    newsBoxWeather.title?.let {
        Text(
            text = it.uppercase(),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.box_section_name_color),
            fontSize = fontDimensionResource(R.dimen.font_size_box_weather_title),
            textAlign = TextAlign.Start,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamilies.default

        )
        NewsSeparator(
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.padding_box_weather_separator_horizontal),
                vertical = dimensionResource(id = R.dimen.padding_box_weather_separator_vertical)
            )
        )
    }
}

@SuppressLint("DiscouragedApi")
@Composable
private fun StartWeatherBox(newsBoxWeather: NewsBoxWeather) {
    val weatherSummary = newsBoxWeather.weather.weatherSummary
    // Keying remember on weatherType means the lookup runs again only when the type changes. For
    // example, type 12 gives weather_12, and an unmapped type such as 50 falls back to weather_34.
    val weatherIcon = remember(weatherSummary.weatherType) { getWeatherIcon(weatherType = weatherSummary.weatherType) }

    // The three columns are laid over one another in a single Box and placed only by alignment:
    // location and icon at top start, temperatures at top end, particulate readings at bottom end.
    // Box does not keep them apart, so their spacing comes only from the padding resources.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.padding_weather_start_box_horizontal)
            )
            .background(colorResource(R.color.colorBlueDark))
    ) {
        Column(
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.padding_weather_start_box_first_column_top)
                )
                .align(Alignment.TopStart),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = weatherSummary.defaultLocation.uppercase(),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.padding_weather_default_location_start)
                ),
                color = colorResource(id = R.color.colorPrimary),
                fontSize = fontDimensionResource(R.dimen.font_size_box_weather_default_location),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamilies.default
            )
            // A null contentDescription makes accessibility services skip the icon.
            Image(
                painter = painterResource(id = weatherIcon),
                contentDescription = null,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.padding_weather_icon_start),
                    top = dimensionResource(R.dimen.padding_weather_icon_top)
                ),
                contentScale = ContentScale.Crop
            )
        }

        // This column has its own top padding resource, separate from the first column's, so the
        // temperature block can start at a different height from the location text.
        Column(
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.padding_weather_start_box_second_column_top)
                )
                .align(Alignment.TopEnd),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // currentTemp is turned into text with toString, so the format resource receives a
            // string argument.
            Text(
                text = stringResource(
                    id = R.string.weather_current_temp_text,
                    weatherSummary.currentTemp.toString()
                ),
                modifier = Modifier.padding(
                    end = dimensionResource(R.dimen.padding_weather_current_temp_end)
                ),
                color = colorResource(id = R.color.colorPrimary),
                fontSize = fontDimensionResource(R.dimen.font_size_box_weather_current_temp),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamilies.default
            )
            // Max is passed before min, so the first format argument is the maximum and the second
            // is the minimum.
            Text(
                text = stringResource(
                    id = R.string.weather_max_min_temp_text,
                    weatherSummary.maxTemp.toString(),
                    weatherSummary.minTemp.toString()
                ),
                color = colorResource(id = R.color.colorPrimary),
                fontSize = fontDimensionResource(R.dimen.font_size_box_weather_max_min_temp),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamilies.default,
                textAlign = TextAlign.Start
            )
            // This Spacer has no size of its own. Its top padding alone adds empty height below
            // the max/min line.
            Spacer(
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.padding_weather_start_box_spacer_top)
                )
            )
        }

        Column(
            modifier = Modifier.align(Alignment.BottomEnd),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Each reading row is made of a label, a Spacer sized only by its start padding, and
            // the value. Both pm25 and pm10 go through the same weather_pm_text format.
            Row(
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(id = R.string.weather_pm_25_text),
                    modifier = Modifier.padding(
                        end = dimensionResource(id = R.dimen.padding_weather_pm_25_end_label)
                    ),
                    color = colorResource(id = R.color.colorPrimary),
                    fontSize = fontDimensionResource(R.dimen.font_size_box_weather_pm_25_label),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamilies.default
                )
                Spacer(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.padding_weather_between_pm_25_label_and_pm_25_value_start)
                    )
                )
                Text(
                    text = stringResource(
                        id = R.string.weather_pm_text,
                        weatherSummary.pm25
                    ),
                    color = colorResource(id = R.color.colorPrimary),
                    fontSize = fontDimensionResource(R.dimen.font_size_box_weather_pm_25),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamilies.default
                )
            }

            // The end padding on this row and the bottom padding on its value keep the lower
            // reading away from the Box's bottom-end corner.
            Row(
                modifier = Modifier.padding(
                    end = dimensionResource(id = R.dimen.padding_weather_row_end)
                ),
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(id = R.string.weather_pm_10_text),
                    modifier = Modifier.padding(
                        end = dimensionResource(id = R.dimen.padding_weather_pm_10_end_label)
                    ),
                    color = colorResource(id = R.color.colorPrimary),
                    fontSize = fontDimensionResource(R.dimen.font_size_box_weather_pm_10_label),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamilies.default
                )
                Spacer(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.padding_weather_between_pm_10_label_and_pm_10_value_start)
                    )
                )
                Text(
                    text = stringResource(
                        id = R.string.weather_pm_text,
                        weatherSummary.pm10
                    ),
                    modifier = Modifier.padding(
                        bottom = dimensionResource(id = R.dimen.padding_weather_pm_10_bottom)
                    ),
                    color = colorResource(id = R.color.colorPrimary),
                    fontSize = fontDimensionResource(R.dimen.font_size_box_weather_pm_10),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamilies.default
                )
            }
        }
    }
}

/**
 * The size arrives as a value, not as state. This row therefore sees a new size only when the
 * parent recomposes after updateAutoResizeSizeState has changed the shared state.
 */
@Composable
private fun MiddleWeatherBox(
    newsBoxWeather: NewsBoxWeather,
    autoResizeConfig: FontSizeRange,
    autoResizeSizeState: Float,
    updateAutoResizeSizeState: (newValue: Float) -> Unit
) {
    val weatherSummary = newsBoxWeather.weather.weatherSummary
    // Up to four cities are shown here, more go to the end box
    val cities = weatherSummary.cities.takeIf { it.size <= 4 }
    // One interaction source serves every clickable label in this box. Because indication is null,
    // taps show no ripple or other visual feedback.
    val mutableInteractionSource = remember { MutableInteractionSource() }
    // The context is read here during composition because openUrl runs inside click callbacks,
    // where LocalContext cannot be read.
    val context = LocalContext.current

    // The height comes from a fixed dimension resource. When the city list is empty or longer than
    // four, the Box still takes this height but shows only its background.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.padding_weather_middle_box_start),
                top = dimensionResource(R.dimen.padding_weather_middle_box_top),
                end = dimensionResource(R.dimen.padding_weather_middle_box_end)
            )
            .height(dimensionResource(R.dimen.height_weather_middle_box))
            .background(colorResource(R.color.colorBlueDark)),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            // When cities is null, meaning more than four, the loop is skipped. The first city
            // gets a leading spacer and each later city gets the between-items gap; for example,
            // three cities give leading, gap, gap.
            cities?.withIndex()?.forEach { cityWithIndex ->
                if (cityWithIndex.index == 0) {
                    Spacer(
                        modifier = Modifier.width(
                            dimensionResource(R.dimen.spacer_width_weather_middle_box_lazy_row_first_element)
                        )
                    )
                } else {
                    Spacer(
                        modifier = Modifier.width(
                            dimensionResource(R.dimen.space_weather_box_between_items)
                        )
                    )
                }

                // Each city stays on one line and passes on the shared size and setter, so every
                // city label in both rows uses one common size.
                AutoResizeText(
                    text = cityWithIndex.value.city.uppercase(),
                    autoResizeConfig = autoResizeConfig,
                    autoResizeSizeState = autoResizeSizeState,
                    updateAutoResizeSizeState = updateAutoResizeSizeState,
                    modifier = Modifier.clickable(
                        indication = null,
                        interactionSource = mutableInteractionSource,
                        onClick = {
                            openUrl(context = context, url = cityWithIndex.value.url)
                        }
                    ),
                    color = colorResource(id = R.color.colorPrimary),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamilies.default,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Laid out like the middle row, but it holds lists of five or more cities. It always shows the
 * all-locations link, whatever the list length.
 */
@Composable
private fun EndWeatherBox(
    newsBoxWeather: NewsBoxWeather,
    autoResizeConfig: FontSizeRange,
    autoResizeSizeState: Float,
    updateAutoResizeSizeState: (newValue: Float) -> Unit
) {
    val weatherSummary = newsBoxWeather.weather.weatherSummary
    // The whole list is taken only when it has more than four entries. For example, a list of four
    // gives null here, so this row stays empty and shows only the link.
    val cities = weatherSummary.cities.takeIf { it.size > 4 }
    val mutableInteractionSource = remember { MutableInteractionSource() }
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.padding_weather_end_box_start),
                top = dimensionResource(R.dimen.padding_weather_end_box_top),
                end = dimensionResource(R.dimen.padding_weather_end_box_end),
                bottom = dimensionResource(R.dimen.padding_weather_end_box_bottom)
            )
            .height(dimensionResource(R.dimen.height_weather_end_box))
            .background(colorResource(R.color.colorBlueDark)),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            cities?.withIndex()?.forEach { cityWithIndex ->
                if (cityWithIndex.index == 0) {
                    // This uses the middle row's first-element width, so cities in both rows start
                    // at the same offset from the left edge.
                    Spacer(
                        modifier = Modifier.width(
                            dimensionResource(R.dimen.spacer_width_weather_middle_box_lazy_row_first_element)
                        )
                    )
                } else {
                    Spacer(
                        modifier = Modifier.width(
                            dimensionResource(R.dimen.space_weather_box_between_items)
                        )
                    )
                }

                AutoResizeText(
                    text = cityWithIndex.value.city.uppercase(),
                    autoResizeConfig = autoResizeConfig,
                    autoResizeSizeState = autoResizeSizeState,
                    updateAutoResizeSizeState = updateAutoResizeSizeState,
                    modifier = Modifier.clickable(
                        indication = null,
                        interactionSource = mutableInteractionSource,
                        onClick = {
                            openUrl(context = context, url = cityWithIndex.value.url)
                        }
                    ),
                    color = colorResource(id = R.color.colorPrimary),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamilies.default,
                    maxLines = 1
                )
            }
        }

        // The link is drawn over the Row in the same Box, aligned centre end, so it can sit on top
        // of long city rows. It joins the shared size state like the city labels, but unlike them
        // it sets no maxLines.
        AutoResizeText(
            text = stringResource(id = R.string.weather_see_all_locations_text),
            autoResizeConfig = autoResizeConfig,
            autoResizeSizeState = autoResizeSizeState,
            updateAutoResizeSizeState = updateAutoResizeSizeState,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(
                    end = dimensionResource(R.dimen.padding_weather_end_box_all_locations_end)
                )
                .clickable(
                    indication = null,
                    interactionSource = mutableInteractionSource,
                    onClick = { openUrl(context = context, url = weatherSummary.allLocations) }
                ),
            color = colorResource(id = R.color.colorPrimary),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamilies.default,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Maps weather types 0 through 47 one to one onto the drawables with the same number. Any other
 * value, including a negative one, returns weather_34.
 */
private fun getWeatherIcon(weatherType: Int) = when (weatherType) {
    0 -> R.drawable.weather_0
    1 -> R.drawable.weather_1
    2 -> R.drawable.weather_2
    3 -> R.drawable.weather_3
    4 -> R.drawable.weather_4
    5 -> R.drawable.weather_5
    6 -> R.drawable.weather_6
    7 -> R.drawable.weather_7
    8 -> R.drawable.weather_8
    9 -> R.drawable.weather_9
    10 -> R.drawable.weather_10
    11 -> R.drawable.weather_11
    12 -> R.drawable.weather_12
    13 -> R.drawable.weather_13
    14 -> R.drawable.weather_14
    15 -> R.drawable.weather_15
    16 -> R.drawable.weather_16
    17 -> R.drawable.weather_17
    18 -> R.drawable.weather_18
    19 -> R.drawable.weather_19
    20 -> R.drawable.weather_20
    21 -> R.drawable.weather_21
    22 -> R.drawable.weather_22
    23 -> R.drawable.weather_23
    24 -> R.drawable.weather_24
    25 -> R.drawable.weather_25
    26 -> R.drawable.weather_26
    27 -> R.drawable.weather_27
    28 -> R.drawable.weather_28
    29 -> R.drawable.weather_29
    30 -> R.drawable.weather_30
    31 -> R.drawable.weather_31
    32 -> R.drawable.weather_32
    33 -> R.drawable.weather_33
    34 -> R.drawable.weather_34
    35 -> R.drawable.weather_35
    36 -> R.drawable.weather_36
    37 -> R.drawable.weather_37
    38 -> R.drawable.weather_38
    39 -> R.drawable.weather_39
    40 -> R.drawable.weather_40
    41 -> R.drawable.weather_41
    42 -> R.drawable.weather_42
    43 -> R.drawable.weather_43
    44 -> R.drawable.weather_44
    45 -> R.drawable.weather_45
    46 -> R.drawable.weather_46
    47 -> R.drawable.weather_47
    else -> R.drawable.weather_34
}
