/*
 * Converts an article summary API response into an entity linked to a parent id, and back again.
 * fromResponse copies every response field, takes parentId from the caller and leaves id at its
 * default of 0. toResponse copies the same fields back. The three entity-only values, id, parentId
 * and hasAllImagesCached, are dropped on the way back, so a round trip keeps only what the
 * response carries.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.entities

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleSummaryResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.LabelPartnersResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LabelPartners

data class ArticleSummaryEntity(
    val id: Long = 0,
    val parentId: Long = 0,
    val style: String?,
    val articleId: String?,
    val title: String?,
    val summary: String?,
    val sectionName: String?,
    val sectionId: Long?,
    val publishedFrom: Long?,
    val modified: Long?,
    val hasVideo: Boolean?,
    val image: String?,
    val external: Boolean?,
    val url: String?,
    val label: String?,
    val hasAllImagesCached: Boolean,
    val labelPartners: LabelPartners
) {
    companion object {
        /**
         * Always sets hasAllImagesCached to true, whatever the response holds, and converts the
         * nested label partners through LabelPartners.fromResponse.
         */
        fun fromResponse(
            response: ArticleSummaryResponse,
            parentId: Long
        ) = ArticleSummaryEntity(
            parentId = parentId,
            style = response.style,
            articleId = response.articleId,
            title = response.title,
            summary = response.summary,
            sectionName = response.sectionName,
            sectionId = response.sectionId,
            publishedFrom = response.publishedFrom,
            modified = response.modified,
            hasVideo = response.hasVideo,
            image = response.image,
            external = response.external,
            url = response.url,
            label = response.label,
            hasAllImagesCached = true,
            labelPartners = LabelPartners.fromResponse(response.labelPartners)
        )
    }

    /**
     * The label partners response is rebuilt from only the text and link of labelPartners.
     */
    fun toResponse() = ArticleSummaryResponse(
        style = style,
        articleId = articleId,
        title = title,
        summary = summary,
        sectionName = sectionName,
        sectionId = sectionId,
        publishedFrom = publishedFrom,
        modified = modified,
        hasVideo = hasVideo,
        image = image,
        external = external,
        url = url,
        label = label,
        labelPartners = LabelPartnersResponse(
            labelPartners.text,
            labelPartners.link
        )
    )
}
