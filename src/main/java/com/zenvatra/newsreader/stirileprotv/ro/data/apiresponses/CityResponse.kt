/*
 * Pairs a city name with a URL, and both strings are nullable.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

data class CityResponse(val city: String?, val url: String?)
