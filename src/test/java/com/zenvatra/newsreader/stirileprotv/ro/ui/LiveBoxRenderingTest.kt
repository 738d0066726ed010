/*
 * Renders one live box of each LiveBoxType through liveArticleBodyRenderer inside a LazyColumn
 * tagged "live", and checks that taps reach the right callbacks. Every callback appends a prefixed
 * string to the shared events list, so one equality check covers both which callbacks fired and in
 * what order. The boxes that only display content are then scrolled into view to prove they
 * render. Last, a summary entry is tapped and the test reads the hoisted LazyListState to confirm
 * that the list scrolled to the box the entry points at.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import app.ui.util.DateUtils
import com.zenvatra.newsreader.stirileprotv.ro.data.models.*
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.LiveBoxType
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.LiveBoxListWrapper
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.liveArticleBodyRenderer
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = UiTestApp::class)
class LiveBoxRenderingTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun everyLiveBoxTypeRendersAndReportsTaps() {
        val events = mutableListOf<String>()
        // 3 * 86,400 = 259,200, three days counted in seconds; the same value is formatted below
        // to build the label the video box is found by.
        val videoDay = 3 * 86_400L
        // The summary item's last argument, 3, matches the video box's id 3; the video is the
        // third box, so the final assertion expects index 2.
        val boxes = listOf<LiveBoxItem>(
            LiveBoxSummary(LiveBoxType.LIVE_BOX_SUMMARY, listOf(LiveBoxSummaryItem(0, "Jump to video", 3)), 1),
            LiveBoxEmbeddedArticle(LiveBoxType.LIVE_BOX_EMBEDDED_ARTICLE, "art-9", "Embedded title", emptyList(), "", "", 1, "", null, false, "", "<p>lead</p>", 2),
            LiveBoxVideo(LiveBoxType.LIVE_BOX_VIDEO, 3, videoDay, "clip.mp4", ""),
            LiveBoxAd(LiveBoxType.LIVE_BOX_AD, null, "unit-nt", "unit"),
            LiveBoxTitleText(LiveBoxType.LIVE_BOX_TITLE_TEXT, 4, 0, "Update title", "<p>update</p>"),
            LiveBoxPhoto(LiveBoxType.LIVE_BOX_PHOTO, 5, 0, "Photo title", "Agency", "p.jpg"),
            LiveBoxPhotoGallery(LiveBoxType.LIVE_BOX_PHOTO_GALLERY, 6, 0, "Gallery title",
                listOf(ArticleImage("", "", true, "g1.jpg", 0), ArticleImage("", "", false, "g2.jpg", 0))),
            LiveBoxQuote(LiveBoxType.LIVE_BOX_QUOTE, 7, 0, "The author", "Quoted words"),
            LiveBoxText(LiveBoxType.LIVE_BOX_TEXT, 8, 0, "<p>body</p>"),
            LiveBoxFirstWord(LiveBoxType.LIVE_BOX_FIRST_WORD, 9, 0, "First words here"),
            LiveBoxLiveFeed(LiveBoxType.LIVE_BOX_LIVE_FEED, 10, 0, "feed-url"),
            LiveBoxNotImplemented(LiveBoxType.NOT_IMPLEMENTED, 11),
        )
        // Assigned inside setContent so the test body can read the scroll position afterwards.
        lateinit var state: LazyListState
        rule.setContent {
            state = rememberLazyListState()
            val scope = rememberCoroutineScope()
            LazyColumn(Modifier.testTag("live"), state) {
                // The images callback joins the first image and the list's toString, giving
                // "images:g1.jpg[g1.jpg, g2.jpg]".
                liveArticleBodyRenderer(
                    LiveBoxListWrapper(boxes), state, scope, 0, { events += "feed:$it" }, { events += "video:$it" },
                    { first, all -> events += "images:$first$all" }, AppFontSize.FONT_SIZE_SMALL, { events += "article:$it" }, false
                )
            }
        }
        // Lazy items off screen are not in the semantics tree, so the column is scrolled until the
        // text exists; onNodeWithText then needs exactly one match.
        fun show(text: String) = rule.onNodeWithTag("live").performScrollToNode(hasText(text)).let { rule.onNodeWithText(text) }
        val videoDate = DateUtils.DateFormatter.formatTimestamp(rule.activity, videoDay, Locale("RO"))
        // Tap order is article, video, gallery, live, and it must match the order of the expected
        // list.
        listOf("Embedded title", videoDate, "Photo gallery", "Watch live").forEach { show(it).performClick() }
        assertEquals(listOf("article:art-9", "video:clip.mp4", "images:g1.jpg[g1.jpg, g2.jpg]", "feed:feed-url"), events)
        // These boxes take no tap; finding each one is the whole check.
        listOf("Update title", "Photo title", "Gallery title", "Quoted words", "The author", "First words here").forEach { show(it) }
        // The summary is the first box, so the list goes back to the top before it is tapped.
        rule.onNodeWithTag("live").performScrollToIndex(0)
        rule.onNodeWithText("Jump to video").performClick()
        // Lets the scroll settle before the index is read.
        rule.waitForIdle()
        assertEquals(2, state.firstVisibleItemIndex)
    }
}
