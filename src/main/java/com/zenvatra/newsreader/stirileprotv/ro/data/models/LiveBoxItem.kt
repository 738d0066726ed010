/*
 * Contract for live box entries: each exposes a type and a nullable block id.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.LiveBoxType

interface LiveBoxItem {
    val type: LiveBoxType
    val blockId: Long?
}
