package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName as c_2

/**
 * Temperatures are whole Ints, while only pm25 and pm10 are Doubles. Cities is the only field
 * declared non-null.
 */
data class WeatherSummaryResponse(
    @c_2("default_location")
    val defaultLocation: String?,
    @c_2("weather_type")
    val weatherType: Int?,
    @c_2("all_locations")
    val allLocations: String?,
    @c_2("current_temp")
    val currentTemp: Int?,
    @c_2("min_temp")
    val minTemp: Int?,
    @c_2("max_temp")
    val maxTemp: Int?,
    val cities: List<CityResponse>,
    val pm25: Double?,
    val pm10: Double?,
) : NewsBoxSummaryResponse
