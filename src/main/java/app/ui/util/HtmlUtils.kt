/*
 * Converts HTML snippets to plain text and wraps article HTML in a styled page for display.
 */
package app.ui.util

import com.zenvatra.newsreader.stirileprotv.ro.data.models.AppFontSize
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist

object HtmlUtils {
    /**
     * Strips one leading <p> and trailing </p> and &nbsp;, cleans the rest against the safelist,
     * and removes anchor markup when links are off. It then parses the result and returns only its
     * text, so the allowed tags shape parsing but never appear in the output.
     */
    fun String.htmlToText(
        addLinks: Boolean = true,
        allowParagraphs: Boolean = false
    ): String {
        var cleanerUrls = Safelist()
            .addTags(
                "b",
                "em",
                "i",
                "strong",
                "u",
                "span",
                "strike"
            )

        // Links keep only href and target attributes; the cleaner drops every other anchor
        // attribute.
        if (addLinks) {
            cleanerUrls = cleanerUrls.addTags("a").addAttributes("a", "href", "target")
        }

        if (allowParagraphs) {
            cleanerUrls = cleanerUrls.addTags("p")
        }

        // Order matters: "x&nbsp;</p>" loses both suffixes, but in "x</p>&nbsp;" only the &nbsp;
        // goes and "x</p>" is left.
        return Jsoup
            .clean(
                removePrefix("<p>")
                    .removeSuffix("</p>")
                    .removeSuffix("&nbsp;"),
                cleanerUrls
            )
            .let { if (!addLinks) it.replace("<a\\b[^>]*>(.*?)</a>".toRegex(), "$1") else it }
            .let { Jsoup.parse(it).text() }
    }

    fun String.wrapInHtmlPage(widthPercent: Int, fontSize: AppFontSize): String {
        // Width rules for body, images and iframes all use widthPercent, so 90 caps each at 90%;
        // large font mode selects 23px text and every other size 17px.
        val htmlWrapper = """<html lang="ro"><head> <meta name="viewport" content="width=device-width, user-scalable=no"/> <style>#rectangle { width: 300px; margin: 0 auto; }#rectangle2 { width: 300px; margin: 0 auto; }#rectangle3 { width: 300px; margin: 0 auto; }#rectangle4 { width: 300px; margin: 0 auto; }#rectangle5 { width: 300px; margin: 0 auto; }#rectangle6 { width: 300px; margin: 0 auto; }body{max-width: $widthPercent%; !important; margin: 0 auto; }img{max-width: $widthPercent% !important; width:$widthPercent% !important; height: auto !important; margin: 0 auto; }iframe{max-width: $widthPercent% !important; width:$widthPercent% !important; margin: 0 auto; }.lead{font-weight:bold; !important}</style> <style type="text/css">
@font-face {
    font-family: MyFont;
    src: url("file:///android_asset/fonts/roboto_bold.ttf")
}
body {
    font-family: MyFont;
    font-size: ${if (fontSize == AppFontSize.FONT_SIZE_LARGE) "23px" else "17px"};
}
</style></head><body>"""
        return htmlWrapper + this + """</body>
</body></html>"""
    }
}
