/*
 * Turns a WeatherSummaryResponse with nullable fields into a WeatherSummary whose fields are all
 * non-null, so readers need no null checks.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.WeatherSummaryResponse

data class WeatherSummary(
    val defaultLocation: String,

    val weatherType: Int,

    val allLocations: String,

    val currentTemp: Int,
    val minTemp: Int,
    val maxTemp: Int,

    val cities: List<City>,

    val pm25: Double,
    val pm10: Double,
) {
    companion object {
        /**
         * Each missing string becomes emptyUrl(), each missing whole number 0 and each missing
         * pollution value 0.0. For example, a response with currentTemp null and maxTemp 21 gives
         * currentTemp 0 and maxTemp 21, so a missing reading looks like a real 0.
         */
        fun fromResponse(weatherSummaryResponse: WeatherSummaryResponse): WeatherSummary {
            return WeatherSummary(
                defaultLocation = weatherSummaryResponse.defaultLocation ?: emptyUrl(),
                weatherType = weatherSummaryResponse.weatherType ?: 0,
                allLocations = weatherSummaryResponse.allLocations ?: emptyUrl(),
                currentTemp = weatherSummaryResponse.currentTemp ?: 0,
                minTemp = weatherSummaryResponse.minTemp ?: 0,
                maxTemp = weatherSummaryResponse.maxTemp ?: 0,
                cities = weatherSummaryResponse.cities.map { City.fromResponse(it) },
                pm25 = weatherSummaryResponse.pm25 ?: 0.0,
                pm10 = weatherSummaryResponse.pm10 ?: 0.0,
            )
        }
    }
}
