/*
 * Gson wrapper that carries one horoscope summary, read from key horoscop, as a
 * NewsBoxSummaryResponse.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName

data class HoroscopeSummariesResponse(
    @field:SerializedName("horoscop") val horoscope: HoroscopeSummaryResponse
) : NewsBoxSummaryResponse
