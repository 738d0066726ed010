package com.zenvatra.newsreader.stirileprotv.ro.data.services

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.LiveBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleDetail
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxAd
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxEmbeddedArticle
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxFirstWord
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxLiveFeed
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxNotImplemented
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxPhoto
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxPhotoGallery
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxQuote
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxText
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxTitleText
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxVideo
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.LiveBoxType
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

/**
 * A parser for live boxes, which are listed in some detail articles to add
 * content such as other articles, photo galleries, etc.
 */
class LiveBoxParserImpl(private val gson: Gson) : LiveBoxParser {

    /**
     * Parses live boxes in the article detail body and adds into the model.
     */
    override fun parseLiveBoxes(detail: ArticleDetail): ArticleDetail {
        val text = detail.body

        // try to parse the boxes. the body "should" be a json list. if not, we'll just return the
        // unchanged detail
        val type = object : TypeToken<List<LiveBoxResponse>>() {}.type
        // Malformed JSON throws JsonParseException. A null or empty body makes Gson return null.
        // Both cases return the detail unchanged, with isLive left as it was.
        val responses = try {
            gson.fromJson<List<LiveBoxResponse>>(text, type)
        } catch (e: JsonParseException) {
            return detail
        } ?: return detail
        // Each JSON entry becomes exactly one box, so count and order match the body. The when is
        // exhaustive over LiveBoxType, so a new enum value won't compile until it gets a branch
        // here. Entries that fromCode maps to NOT_IMPLEMENTED are kept as LiveBoxNotImplemented,
        // not dropped.
        val boxes = responses
            .map { response ->
                when (LiveBoxType.fromCode(response.type)) {
                    LiveBoxType.LIVE_BOX_AD -> LiveBoxAd.fromResponse(response)
                    LiveBoxType.LIVE_BOX_SUMMARY -> LiveBoxSummary.fromResponse(response)
                    LiveBoxType.LIVE_BOX_EMBEDDED_ARTICLE -> {
                        LiveBoxEmbeddedArticle.fromResponse(response)
                    }
                    LiveBoxType.LIVE_BOX_VIDEO -> LiveBoxVideo.fromResponse(response)
                    LiveBoxType.LIVE_BOX_TITLE_TEXT -> LiveBoxTitleText.fromResponse(response)
                    LiveBoxType.LIVE_BOX_PHOTO -> LiveBoxPhoto.fromResponse(response)
                    LiveBoxType.LIVE_BOX_PHOTO_GALLERY -> LiveBoxPhotoGallery.fromResponse(response)
                    LiveBoxType.LIVE_BOX_QUOTE -> LiveBoxQuote.fromResponse(response)
                    LiveBoxType.LIVE_BOX_TEXT -> LiveBoxText.fromResponse(response)
                    LiveBoxType.LIVE_BOX_FIRST_WORD -> LiveBoxFirstWord.fromResponse(response)
                    LiveBoxType.LIVE_BOX_LIVE_FEED -> LiveBoxLiveFeed.fromResponse(response)
                    LiveBoxType.NOT_IMPLEMENTED -> LiveBoxNotImplemented.fromResponse(response)
                }
            }
        // An empty JSON list still sets isLive to true, with an empty liveBoxList.
        return detail.copy(isLive = true, liveBoxList = boxes)
    }
}
