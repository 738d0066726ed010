/*
 * Defines two font sizes keyed by an integer code, with lookup by code and toggling between them.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

enum class AppFontSize(val code: Int) {
    FONT_SIZE_LARGE(0),
    FONT_SIZE_SMALL(1);

    companion object {
        /**
         * An unknown code, such as 5, falls back to FONT_SIZE_SMALL.
         */
        fun fromCode(code: Int) = values().find { it.code == code } ?: default()

        fun default() =
            FONT_SIZE_SMALL

        /**
         * Toggles the size: SMALL gives LARGE, and LARGE gives SMALL.
         */
        fun switchFont(appFontSize: AppFontSize) =
            when (appFontSize) {
                FONT_SIZE_SMALL -> FONT_SIZE_LARGE
                FONT_SIZE_LARGE -> FONT_SIZE_SMALL
            }

    }
}
