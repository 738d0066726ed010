/*
 * Turns a raw NewsBoxResponse into the matching NewsBox subtype. NewsBoxType.fromCode reads the
 * response's type code and picks the enum value. A when then passes the same response to that
 * subtype's fromResponse factory, which does the field mapping. The class holds no state, so the
 * result depends only on the response passed in.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxBanner300X250
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxHoroscope
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxImageTitle
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxImageTitleLead
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxLiveFeed
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxNotImplemented
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxPartners
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxSlider
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxSmallImageTitle
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxTimeTitle
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxWeather
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.NewsBoxType
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox

/**
 * Which code maps to which enum value is decided in NewsBoxType.fromCode, not here. Changing that
 * mapping changes which model is chosen without touching this class.
 */
class NewsBoxMapperImpl : NewsBoxMapper {
    override fun mapNewsBox(response: NewsBoxResponse): NewsBox {
        // The when is exhaustive over NewsBoxType, so a new enum value won't compile until it gets
        // a branch here. Responses that fromCode maps to NOT_IMPLEMENTED still yield a box, as
        // NewsBoxNotImplemented, so every response produces an item.
        return when (NewsBoxType.fromCode(response.type)) {
            // Each branch passes the whole response on unchanged; any field checks or defaults are
            // left to the chosen model's factory.
            NewsBoxType.BOX_NEWS_IMAGE_TITLE_LEAD -> NewsBoxImageTitleLead.fromResponse(response)
            NewsBoxType.BOX_BANNER_300_250 -> NewsBoxBanner300X250.fromResponse(response)
            NewsBoxType.BOX_NEWS_IMAGE_TITLE -> NewsBoxImageTitle.fromResponse(response)
            NewsBoxType.BOX_NEWS_TIME_TITLE -> NewsBoxTimeTitle.fromResponse(response)
            NewsBoxType.BOX_LIVE_FEED -> NewsBoxLiveFeed.fromResponse(response)
            NewsBoxType.BOX_NEWS_SMALL_IMAGE_TITLE -> NewsBoxSmallImageTitle.fromResponse(response)
            NewsBoxType.BOX_NEWS_PARTNERS -> NewsBoxPartners.fromResponse(response)
            NewsBoxType.BOX_NEWS_SLIDER -> NewsBoxSlider.fromResponse(response)
            NewsBoxType.BOX_HOROSCOPE -> NewsBoxHoroscope.fromResponse(response)
            NewsBoxType.BOX_WEATHER -> NewsBoxWeather.fromResponse(response)
            NewsBoxType.NOT_IMPLEMENTED -> NewsBoxNotImplemented.fromResponse(response)
        }
    }
}
