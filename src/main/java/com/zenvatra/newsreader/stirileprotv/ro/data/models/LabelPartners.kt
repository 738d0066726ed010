/*
 * Holds an optional partner label with its text and link, as read from the response.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.LabelPartnersResponse

data class LabelPartners(
    val text: String?,
    val link: String?
) {
    companion object {
        fun default() = LabelPartners(
            text = null,
            link = null
        )

        fun fromResponse(response: LabelPartnersResponse?): LabelPartners {
            // Unlike GeneralSourcesWebApi, null fields pass through as null here. A missing
            // response maps to the default, where both fields are null.
            return if (response == null) default()
            else LabelPartners(
                text = response.text,
                link = response.link
            )
        }
    }
}
