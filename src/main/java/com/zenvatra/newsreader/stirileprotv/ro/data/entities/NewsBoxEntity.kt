/*
 * Maps a news box API response to an entity field by field, and back, including its position. The
 * id stays outside the response shape: it is left at 0 when built from a response and dropped on
 * the way back.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.entities

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxResponse

data class NewsBoxEntity(
    val id: Long = 0L,
    val type: String?,
    val title: String?,
    val number: Int?,
    val offset: Int?,
    val source: String?,
    val showOffline: Boolean?,
    val dfpSource: String?,
    val dfpSourceNoTargeting: String?,
    val streamUrl: String?,
    val backgroundImage: String?,
    val position: Int
) {
    companion object {
        /**
         * Named arguments make the field order here irrelevant, and the id is left at its default
         * of 0.
         */
        fun from(response: NewsBoxResponse) = NewsBoxEntity(
            position              = response.position,
            type                  = response.type,
            title                 = response.title,
            number                = response.number,
            offset                = response.offset,
            source                = response.source,
            showOffline           = response.showOffline,
            dfpSource             = response.dfpSource,
            dfpSourceNoTargeting  = response.dfpSourceNoTargeting,
            streamUrl             = response.streamUrl,
            backgroundImage       = response.backgroundImage
        )
    }

    /**
     * Arguments are passed by position, so their order must match NewsBoxResponse's constructor
     * parameters exactly. Reordering either side would silently swap same-typed values such as
     * number and offset, or the String fields.
     */
    fun toResponse() = NewsBoxResponse(
        type,
        title,
        number,
        offset,
        source,
        showOffline,
        dfpSource,
        dfpSourceNoTargeting,
        streamUrl,
        backgroundImage,
        position
    )
}
