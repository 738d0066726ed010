package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer

/**
 * The screen a news box is drawn on; renderers pick sizes, alignment and labels by it.
 */
sealed class BoxRendererScreen {
    object Homepage : BoxRendererScreen()
    object Detail : BoxRendererScreen()
    object Category2 : BoxRendererScreen()

    sealed class Section : BoxRendererScreen() {
        object SectionRoot : Section()
        object SectionOther : Section()
    }
}
