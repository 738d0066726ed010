package com.zenvatra.newsreader.stirileprotv.ro.data.models

/**
 * source and sourceNoTargeting may both be null.
 */
interface AdUnit {
    val source: String?
    val sourceNoTargeting: String?
}
