/*
 * Models an ad block in the live box layout that is also an AdUnit. LiveBoxItem is imported under
 * the alias LayoutBlock.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxItem as LayoutBlock
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.LiveBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.LiveBoxType

data class LiveBoxAd(
    override val type: LiveBoxType,
    override val blockId: Long?,
    val dfpSourceNoTargeting: String?,
    val dfpSource: String?
) : LayoutBlock, AdUnit {
    companion object
    {
        fun fromResponse(response: LiveBoxResponse): LiveBoxAd {
            val type = LiveBoxType.fromCode(response.type)

            return LiveBoxAd(
                type,
                null,
                response.dfpSourceNoTargeting,
                response.dfpSource
            )
        }
    }
    /**
     * source and sourceNoTargeting only forward the stored DFP fields, so AdUnit callers see the
     * same values.
     */
    override val source: String?
        get() = dfpSource
    override val sourceNoTargeting: String?
        get() = dfpSourceNoTargeting
}
