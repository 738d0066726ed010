/*
 * Keeps only the decoded type from a LiveBoxResponse and drops every other field.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.LiveBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.LiveBoxType

data class LiveBoxNotImplemented(
    override val type: LiveBoxType,
    override val blockId: Long?,
) : LiveBoxItem {
    companion object {
        fun fromResponse(response: LiveBoxResponse): LiveBoxNotImplemented {
            return LiveBoxNotImplemented(
                type = LiveBoxType.fromCode(response.type),
                blockId = null
            )
        }
    }
}
