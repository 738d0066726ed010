/*
 * Wraps a horoscope summary. default() gives a placeholder whose text comes from emptyUrl() and
 * whose zodiac sign list is empty.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl

data class Horoscope(
    val horoscopeSummary: HoroscopeSummary
) {
    companion object {
        fun default() = Horoscope(
            horoscopeSummary = HoroscopeSummary(
                generalText = emptyUrl(),
                zodiacSigns = emptyList()
            )
        )

        fun fromHoroscopeSummary(horoscopeSummary: HoroscopeSummary) = Horoscope(
            horoscopeSummary = horoscopeSummary
        )
    }
}
