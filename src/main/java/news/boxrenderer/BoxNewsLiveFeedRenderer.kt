/*
 * Renders a live feed box by forwarding its URL and click callback to the live screen content.
 */
package news.boxrenderer

import androidx.compose.runtime.Composable
import components.liveScreenContent

@Composable
fun render(url: String, onLiveFeedClick: (String?) -> Unit) {
    liveScreenContent(liveUrl = url, onLiveFeedClick = onLiveFeedClick)
}
