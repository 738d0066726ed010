/*
 * Gson model of a horoscope summary: optional general text plus a list of per-sign entries.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName

data class HoroscopeSummaryResponse(
    @field:SerializedName("general_text") val generalText: String?,
    @field:SerializedName("zodii") val zodiacSigns: List<ZodiacSignResponse>
)
