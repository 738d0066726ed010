/*
 * Holds an optional error message read from a JSON error body.
 */
package com.altetra.cxensesdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiError(
    @Json(name = "error") val error: String? = null
)
