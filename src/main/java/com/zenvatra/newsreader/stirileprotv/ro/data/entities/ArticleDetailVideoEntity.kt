/*
 * Stores one video of an article as a Room row, mirroring ArticleVideoResponse field for field
 * apart from the generated id and the articleId link. fromResponse turns responses into rows
 * before insertion and toResponse turns rows back into responses, so a round trip keeps all eight
 * video fields, nulls included.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleVideoResponse

/**
 * With no tableName given, Room names the table after the class.
 */
@Entity
data class ArticleDetailVideoEntity(
    @PrimaryKey(autoGenerate = true) val id: Long =0,
    val articleId: Long = 0,
    val mediaId: Long?,
    val name:  String?,
    val description: String?,
    val file:  String?,
    val thumbnail: String?,
    val videoOrder: Int?,
    val mainVideo:  Boolean?,
    val publishedFrom: Long?
) {
    companion object {
        /**
         * id stays at its default of 0 so Room generates it on insert; parentArticleId fills articleId.
         */
        fun fromResponse(
            response: ArticleVideoResponse,
            parentArticleId: Long
        ): ArticleDetailVideoEntity {
            return ArticleDetailVideoEntity(
                articleId = parentArticleId,
                mediaId = response.mediaId,
                name = response.name,
                description = response.description,
                file = response.file,
                thumbnail = response.thumbnail,
                videoOrder = response.videoOrder,
                mainVideo = response.mainVideo,
                publishedFrom = response.publishedFrom
            )
        }
    }
    /**
     * Leaves out id and articleId, so the returned response cannot tell which article the video
     * belonged to.
     */
    fun toResponse(): ArticleVideoResponse {
        return ArticleVideoResponse(
            mediaId=mediaId,
            name = name,
            description = description,
            file = file,
            thumbnail = thumbnail,
            videoOrder = videoOrder,
            mainVideo = mainVideo,
            publishedFrom = publishedFrom
        )
    }
}
