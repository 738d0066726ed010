package com.zenvatra.newsreader.stirileprotv.ro.data.models

/**
 * An object containing pagination options used to load articles of
 * the same section.
 */
data class LoadSectionOptions(
    val count: Int,
    val offset: Int
)
