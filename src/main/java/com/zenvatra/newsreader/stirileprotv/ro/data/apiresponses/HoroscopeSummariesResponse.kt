package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName as c_2

/**
 * Implements NewsBoxSummaryResponse; the horoscope payload is declared non-null, unlike most
 * response fields.
 */
data class HoroscopeSummariesResponse(
    @field:c_2("horoscop") val horoscope: HoroscopeSummaryResponse
) : NewsBoxSummaryResponse
