/*
 * Renders a 300x250 banner box by handing it unchanged to the ad unit renderer.
 */
package news.boxrenderer

import androidx.compose.runtime.Composable
import ads.AdUnitRenderer
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxBanner300X250

@Composable
fun render(newsBox: NewsBoxBanner300X250) {
    AdUnitRenderer.renderAdUnit(newsBox)
}
