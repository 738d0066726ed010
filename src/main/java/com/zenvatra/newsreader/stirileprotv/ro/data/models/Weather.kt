/*
 * Wraps one WeatherSummary and offers two factories: one wraps an existing summary as is, the
 * other builds a placeholder.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl

class Weather(
    val weatherSummary: WeatherSummary
) {
    companion object {
        fun default(): Weather {
            // The placeholder uses emptyUrl() for both strings, 0 or 0.0 for every number and an
            // empty city list.
            return Weather(WeatherSummary(emptyUrl(), 0, emptyUrl(), 0, 0, 0, listOf(), 0.0, 0.0))
        }

        fun fromWeatherSummary(weatherSummary: WeatherSummary): Weather {
            return Weather(weatherSummary)
        }
    }
}
