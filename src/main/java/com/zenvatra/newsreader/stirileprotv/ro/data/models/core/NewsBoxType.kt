package com.zenvatra.newsreader.stirileprotv.ro.data.models.core

/** Different types of NewsBoxes for news screen*/
enum class NewsBoxType(val code: String) {
    BOX_NEWS_IMAGE_TITLE_LEAD("BoxNewsImageTitleLead"),

    /**
     * The code uses a lowercase x, "300x250", unlike the underscore in the constant name.
     */
    BOX_BANNER_300_250("BoxBanner300x250"),

    BOX_NEWS_IMAGE_TITLE("BoxNewsImageTitle"),

    BOX_NEWS_TIME_TITLE("BoxNewsTimeTitle"),
    BOX_LIVE_FEED("BoxLiveFeed"),
    BOX_NEWS_SMALL_IMAGE_TITLE("BoxNewsSmallImageTitle"),
    BOX_NEWS_PARTNERS("BoxNewsPartners"),
    BOX_NEWS_SLIDER("BoxNewsSlider"),
    /**
     * The code is "BoxHoroscop", not "BoxHoroscope". Responses must match this spelling exactly.
     */
    BOX_HOROSCOPE("BoxHoroscop"),
    BOX_WEATHER("BoxWeather"),

    /** @see LiveBoxType.NOT_IMPLEMENTED */
    NOT_IMPLEMENTED("NOT_IMPLEMENTED_CODE");

    companion object {

        /** Returns `NOT_IMPLEMENTED` in case of any type not implemented yet */
        private fun defaultType() = NOT_IMPLEMENTED

        fun fromCode(code: String?): NewsBoxType {
            // Exact, case-sensitive match. Null or unrecognised codes fall back to NOT_IMPLEMENTED
            // rather than failing.
            return code?.let { values().firstOrNull { value -> value.code == code } } ?: defaultType()
        }
    }
}
