/*
 * Maps a horoscope response into the model, turning each zodiac sign into a model through
 * ZodiacSign.fromResponse in the response's order.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.HoroscopeSummaryResponse

data class HoroscopeSummary(
    val generalText: String,
    val zodiacSigns: List<ZodiacSign>
) {
    companion object {
        fun fromResponse(horoscopeSummaryResponse: HoroscopeSummaryResponse): HoroscopeSummary {
            // A missing general text falls back to emptyUrl(), so the model's text is never null.
            val generalText = horoscopeSummaryResponse.generalText ?: emptyUrl()
            val zodiacSigns = horoscopeSummaryResponse.zodiacSigns.map { ZodiacSign.fromResponse(it) }
            return HoroscopeSummary(generalText, zodiacSigns)
        }
    }
}
