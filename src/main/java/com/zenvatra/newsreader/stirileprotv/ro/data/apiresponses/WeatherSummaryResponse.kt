/*
 * Weather variant of NewsBoxSummaryResponse, carrying location, temperatures, a city list and
 * pm25/pm10 readings.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName

data class WeatherSummaryResponse(
    @SerializedName("default_location")
    val defaultLocation: String?,
    @SerializedName("weather_type")
    val weatherType: Int?,
    @SerializedName("all_locations")
    val allLocations: String?,
    @SerializedName("current_temp")
    val currentTemp: Int?,
    @SerializedName("min_temp")
    val minTemp: Int?,
    @SerializedName("max_temp")
    val maxTemp: Int?,
    val cities: List<CityResponse>,
    val pm25: Double?,
    val pm10: Double?,
) : NewsBoxSummaryResponse
