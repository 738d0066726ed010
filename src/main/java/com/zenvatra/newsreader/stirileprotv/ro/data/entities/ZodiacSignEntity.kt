/*
 * Converts zodiac sign data between the API response shape and a stored entity, copying only the
 * sign and url in either direction.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.entities

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ZodiacSignResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ZodiacIcon

data class ZodiacSignEntity(
    val id: Long = 0,
    val zodiacSign: ZodiacIcon?,
    val url: String?
) {
    fun toResponse() = ZodiacSignResponse(
        zodiacSign = zodiacSign,
        url = url
    )

    companion object {
        // The id is not read from the response, so it keeps its default of 0.
        fun fromResponse(response: ZodiacSignResponse) = ZodiacSignEntity(
            zodiacSign = response.zodiacSign,
            url = response.url
        )
    }
}
