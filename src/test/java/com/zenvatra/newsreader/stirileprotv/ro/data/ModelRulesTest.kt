/*
 * Checks the model rules that need no database. The rules are the mapping from API type codes to
 * box enums and how the Gson from NetworkModule reads article bodies. The last is how a slider box
 * built from a parsed layout derives its paged feed URL.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data

import android.app.Application
import app.di2.NetworkModule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleDetailResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxSlider
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.LiveBoxType
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.NewsBoxType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelRulesTest {
    private val gson: Gson = NetworkModule().provideGson()

    @Test
    fun typeCodesMapExactlyAndFallBack() {
        // The mapping is exact and case sensitive: "boxhoroscop" in lower case, a null code or an
        // unknown code such as "ad" all fall back to NOT_IMPLEMENTED.
        assertEquals(NewsBoxType.BOX_HOROSCOPE, NewsBoxType.fromCode("BoxHoroscop"))
        assertEquals(NewsBoxType.BOX_BANNER_300_250, NewsBoxType.fromCode("BoxBanner300x250"))
        assertEquals(NewsBoxType.NOT_IMPLEMENTED, NewsBoxType.fromCode("boxhoroscop"))
        assertEquals(NewsBoxType.NOT_IMPLEMENTED, NewsBoxType.fromCode(null))
        assertEquals(LiveBoxType.LIVE_BOX_FIRST_WORD, LiveBoxType.fromCode("FirstWord"))
        assertEquals(LiveBoxType.NOT_IMPLEMENTED, LiveBoxType.fromCode("ad"))
    }

    @Test
    fun articleBodyIsReadAsTextWhetherHtmlOrLiveBoxArray() {
        // Gives every list field of the response as an empty array, so both JSON samples differ
        // only in title, section and body.
        val lists = """"source":[],"videos":[],"images":[],"authors":[],"related_articles":[],"recommendations":[],"related_videos":[]"""
        val html = gson.fromJson("""{"title":"T","section_id":7,$lists,"body":"<p>x</p>"}""", ArticleDetailResponse::class.java)
        assertEquals("<p>x</p>", html.body)
        assertEquals(7L, html.sectionId)
        // When the body is an array of live boxes, it is kept as its compact JSON text in the same
        // String field that holds HTML bodies.
        val live = gson.fromJson("""{$lists,"body":[{"type":"Text","text":"a"}]}""", ArticleDetailResponse::class.java)
        assertEquals("""[{"type":"Text","text":"a"}]""", live.body)
    }

    @Test
    fun newsBoxLayoutParsesAndPagesItsSource() {
        val type = object : TypeToken<List<NewsBoxResponse>>() {}.type
        val boxes: List<NewsBoxResponse> = gson.fromJson(
            """[{"type":"BoxNewsSlider","title":"Top","number":5,"offset":10,"source":"http://h/feed?s=1","show_offline":true,"image":"bg","position":0}]""",
            type
        )
        // fromResponse turns the layout entry into a slider, carrying the "image" field over as
        // the background image.
        val slider = NewsBoxSlider.fromResponse(boxes[0])
        assertEquals(NewsBoxType.BOX_NEWS_SLIDER, slider.type)
        assertEquals("bg", slider.backgroundImage)
        // The source already has a query, so paging is appended with '&': number 5 becomes count=5
        // and offset 10 becomes offset=10.
        assertEquals("http://h/feed?s=1&count=5&offset=10", slider.url)
    }
}
