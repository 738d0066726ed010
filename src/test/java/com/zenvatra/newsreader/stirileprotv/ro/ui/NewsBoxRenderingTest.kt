/*
 * Renders news box types through BoxRenderer and checks what each reports when tapped, how wide
 * some cards are compared with the screen, where the horoscope link leads, and how the
 * related-videos row, its arrows and the news ticker behave. A banner box is also checked for its
 * ad view, which the last BoxRenderer argument removes when true. screenShare compares a node's
 * measured width with a share of the display width. adViews counts AdManagerAdView instances in
 * the window's view tree.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.zenvatra.newsreader.stirileprotv.ro.data.models.*
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.NewsBoxType
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.BoxRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.BoxRendererScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.BoxRelatedVideoHolderRenderer
import androidx.core.view.children
import androidx.core.view.drawToBitmap
import com.google.android.gms.ads.admanager.AdManagerAdView
import components.NewsTickerContent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = UiTestApp::class)
class NewsBoxRenderingTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * Every box below carries this same type value, yet each one is expected to show its own
     * layout.
     */
    private val t = NewsBoxType.NOT_IMPLEMENTED

    /**
     * Tolerance is 2 px; on a 1,080 px display, a share of 0.38 expects 410.4 ± 2.
     */
    private fun screenShare(text: String, share: Double) {
        val width = rule.onNodeWithText(text).fetchSemanticsNode().size.width
        assertEquals(rule.activity.resources.displayMetrics.widthPixels * share, width.toDouble(), 2.0)
    }

    @Test
    fun everyBoxTypeShowsItsItemsAndReportsTheTappedOne() {
        // The article callback stores the summary's articleId; the other two store whatever they
        // are given, and the live callback stores "live:" plus its value.
        val taps = mutableListOf<Any>()
        // Kept in a variable because tapping "See more news" reports this box itself, compared by
        // equality.
        val time = NewsBoxTimeTitle(t, listOf(summary("t1")), 10, 0, "src", "Latest", true)
        // The template uses each enum value's string form, so RAC gets "u-RAC", the Uri its tap is
        // expected to open.
        val signs = listOf(ZodiacIcon.BERBEC, ZodiacIcon.TAUR, ZodiacIcon.GEMENI, ZodiacIcon.RAC).map { ZodiacSign(it, "u-$it") }
        // The slider comes first: performScrollTo moves only the closest scrolling parent (its row).
        val boxes = listOf(
            NewsBoxSlider(t, listOf(summary("sl1"), summary("sl2")), "Slider", 2, 0, "", true, ""),
            NewsBoxImageTitleLead(t, listOf(summary("lead")), 1, 0, "", true),
            NewsBoxImageTitle(t, listOf(summary("img")), 1, 0, "", true),
            NewsBoxSmallImageTitle(t, listOf(summary("s1"), summary("s2")), 2, 0, "", "Small", true, emptyList()),
            time,
            NewsBoxPartners(t, listOf(summary("p1"), summary("p2"), summary("p3")), 3, 0, "", "Partners", true),
            NewsBoxLiveFeed(t),
            NewsBoxHoroscope(t, horoscope = Horoscope(HoroscopeSummary("Stars", signs)), title = "Stars", source = "", showOffline = true),
            NewsBoxWeather(t, weather = Weather(WeatherSummary("Iasi", 3, "all", 20, 10, 25, listOf(City("Cluj", "u-cluj")), 1.0, 2.0)), title = "Weather", source = ""),
            NewsBoxNotImplemented(t),
        )
        // A vertically scrolling Column lets performScrollTo reach boxes below the fold. The final
        // true is the banner-hiding flag.
        rule.setContent {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                boxes.forEach { box ->
                    BoxRenderer(box, BoxRendererScreen.Homepage, { taps += it.articleId }, { taps += it }, { taps += it }, { taps += "live:$it" }, true)
                }
            }
        }
        // Slider cards are 38 % of the screen wide (not 38 % high).
        screenShare("Title sl1", 0.38)
        // Tap order fixes the expected list: sl2, lead, img, s2 and t1 report ids, "Title p3"
        // reports "url-p3", "See more news" reports the time box, and "Watch live" reports "live:"
        // with an empty value.
        listOf("Title sl2", "Title lead", "Title img", "Title s2", "Title t1", "Title p3", "See more news", "Watch live")
            .forEach { rule.onNodeWithText(it).performScrollTo().performClick() }
        assertEquals(listOf("sl2", "lead", "img", "s2", "t1", "url-p3", time, "live:"), taps)
        // Four signs: the second row holds one sign and two empty cells.
        rule.onNodeWithText("RAC").performScrollTo().performClick()
        // Robolectric records the started intent instead of launching it; its data is the sign's
        // Uri.
        assertEquals("u-RAC", shadowOf(rule.activity).nextStartedActivity.dataString)
        // The weather box shows its city names in upper case; scrolling fails if a name is
        // missing.
        rule.onNodeWithText("CLUJ").performScrollTo()
        rule.onNodeWithText("IASI").performScrollTo()
    }

    @Test
    fun relatedVideosOpenTheTappedVideoFileAndTickerReportsArticleAndLink() {
        val opened = mutableListOf<String>()
        val videos = (1..3).map { ArticleVideo(it.toLong(), "Video $it", "", "file-$it.mp4", "", it, it == 1, 0, null) }
        rule.setContent {
            Column {
                NewsTickerContent(Modifier, NewsTicker("Storm <b>now</b>", "https://news.example/a", false, "a-7")) { id, link -> opened += "$id $link" }
                BoxRelatedVideoHolderRenderer(videos) { opened += it }
            }
        }
        rule.onNodeWithText("Storm now").performClick()
        val clickable = rule.onAllNodes(hasClickAction())
        clickable[1].performClick()
        clickable[2].performClick()
        assertEquals(listOf("a-7 https://news.example/a", "file-1.mp4", "file-2.mp4"), opened)
        screenShare("Video 2", 0.42)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun relatedVideoArrowsStepOneVideoAtATimeAndHideWithNothingToScroll() {
        // Seven videos: video 1 is the large one and videos 2 to 7 fill the row.
        var videos by mutableStateOf((1..7).map { ArticleVideo(it.toLong(), "Video $it", "", "f$it", "", it, false, 0, null) })
        // key(videos) throws away and rebuilds the renderer when the list changes, so no
        // remembered scroll state survives the change.
        rule.setContent { key(videos) { BoxRelatedVideoHolderRenderer(videos) {} } }
        val left = { n: Int -> rule.onNodeWithText("Video $n").fetchSemanticsNode().positionInRoot.x }
        // Video 2 is the first card in the row; this is where each stepped-in card must land.
        val start = left(2)
        // Clickable: the large video, the six in the row, then the right and the left arrow.
        listOf(3, 4).forEach { n ->
            Thread.sleep(400)
            // Index 7 is the right arrow: 1 large video plus 6 row cards take indices 0 to 6. Each
            // tap moves video 3, then video 4, to within 1 px of the start.
            rule.onAllNodes(hasClickAction())[7].performClick()
            rule.waitForIdle()
            assertEquals(start, left(n), 1f)
        }
        // With one video the row is empty: both arrows stay hidden, showing the same pixels.
        videos = videos.take(1)
        rule.waitForIdle()
        val shot = rule.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).drawToBitmap()
        // Reads the pixel one step inside the top-left corner of clickable node i; nodes 1 and 2
        // are the two arrows.
        val corner = { i: Int -> rule.onAllNodes(hasClickAction())[i].fetchSemanticsNode().boundsInRoot.let { shot.getPixel(it.left.toInt() + 1, it.top.toInt() + 1) } }
        assertEquals(corner(2), corner(1))
    }

    /**
     * Counts AdManagerAdView instances in v and, recursively, in all of its children.
     */
    private fun adViews(v: View): Int = (if (v is AdManagerAdView) 1 else 0) + ((v as? ViewGroup)?.children?.sumOf { adViews(it) } ?: 0)

    @Test
    fun bannerBoxPlacesAnAdViewUnlessBannersAreHidden() {
        var hide by mutableStateOf(false)
        rule.setContent {
            BoxRenderer(NewsBoxBanner300X250(t, emptyList(), "unit", "unit-nt"), BoxRendererScreen.Detail, {}, {}, {}, {}, hide)
        }
        assertEquals(1, adViews(rule.activity.window.decorView))
        hide = true
        rule.waitForIdle()
        assertEquals(0, adViews(rule.activity.window.decorView))
    }
}
