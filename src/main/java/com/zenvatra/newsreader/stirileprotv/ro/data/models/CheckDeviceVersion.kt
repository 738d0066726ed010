/*
 * Maps a version-check response into a model with no nullable fields, replacing each missing value
 * with false or emptyUrl(); empty() yields the same no-update, non-mandatory state.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.CheckDeviceVersionResponse

data class CheckDeviceVersion(
    val update: Boolean,
    val mandatory: Boolean,
    val message: String
) {
    companion object {
        fun empty(): CheckDeviceVersion =
            CheckDeviceVersion(update = false, mandatory = false, message = emptyUrl())

        /**
         * The response itself must be non-null here; only its individual fields fall back.
         */
        fun fromResponse(response: CheckDeviceVersionResponse): CheckDeviceVersion = CheckDeviceVersion(
            update = response.update ?: false,
            mandatory = response.mandatory ?: false,
            message = response.message ?: emptyUrl()
        )
    }
}
