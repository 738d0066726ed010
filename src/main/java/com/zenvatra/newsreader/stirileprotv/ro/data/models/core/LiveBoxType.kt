package com.zenvatra.newsreader.stirileprotv.ro.data.models.core

/** Different types of boxes that can be found on live-story*/
enum class LiveBoxType(val code: String) {

    LIVE_BOX_AD("Ad"),
    LIVE_BOX_SUMMARY("Summary"),
    LIVE_BOX_EMBEDDED_ARTICLE("EmbeddedArticle"),
    LIVE_BOX_VIDEO("Video"),
    LIVE_BOX_TITLE_TEXT("TitleText"),
    LIVE_BOX_PHOTO("Photo"),
    LIVE_BOX_PHOTO_GALLERY("PhotoGallery"),
    LIVE_BOX_QUOTE("Quote"),
    LIVE_BOX_TEXT("Text"),
    LIVE_BOX_FIRST_WORD("FirstWord"),
    LIVE_BOX_LIVE_FEED("LiveFeed"),
    /**
     * Fallback for fromCode. A literal "NOT_IMPLEMENTED_CODE" from the server also lands here.
     */
    NOT_IMPLEMENTED("NOT_IMPLEMENTED_CODE");

    companion object {

        /** Returns `NOT_IMPLEMENTED` in case of any type not implemented yet */
        private fun defaultType() = NOT_IMPLEMENTED

        fun fromCode(code: String?): LiveBoxType {
            // Matching is exact and case-sensitive. A null or unknown code gives NOT_IMPLEMENTED,
            // so "ad" maps there, not to LIVE_BOX_AD.
            return code?.let { values().firstOrNull { value -> value.code == code } } ?: defaultType()
        }
    }
}
