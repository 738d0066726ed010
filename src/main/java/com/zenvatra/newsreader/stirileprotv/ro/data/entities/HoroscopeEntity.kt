/*
 * Keeps a horoscope's general text together with a parent id. Zodiac signs are not stored here, so
 * turning the entity back into a response needs them from the caller.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.entities

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.HoroscopeSummaryResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ZodiacSignResponse

data class HoroscopeEntity(
    val id: Long = 0L,
    val parentId: Long = 0,
    val generalText: String?
) {
    companion object {
        fun fromResponse(
            response: HoroscopeSummaryResponse,
            parentId: Long
        ) = HoroscopeEntity(
            parentId = parentId,
            generalText = response.generalText
        )
    }

    /**
     * The caller's zodiacList goes straight into the response beside generalText, with id and
     * parentId left out.
     */
    fun toResponse(zodiacList: List<ZodiacSignResponse>) = HoroscopeSummaryResponse(
        generalText,
        zodiacList
    )
}
