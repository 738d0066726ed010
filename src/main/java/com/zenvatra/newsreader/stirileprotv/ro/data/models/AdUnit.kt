package com.zenvatra.newsreader.stirileprotv.ro.data.models

/**
 * source is always non-null, while sourceNoTargeting may be null.
 */
interface AdUnit {
    val source: String
    val sourceNoTargeting: String?
}
