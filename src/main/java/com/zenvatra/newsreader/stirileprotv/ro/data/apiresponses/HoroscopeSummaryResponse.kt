package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName as c_2

/**
 * The general text may be null, but the zodiac sign list is typed non-null.
 */
data class HoroscopeSummaryResponse(
    @field:c_2("general_text") val generalText: String?,
    @field:c_2("zodii") val zodiacSigns: List<ZodiacSignResponse>
)
