/*
 * Pairs a non-null string key with a non-null string value.
 */
package com.altetra.cxensesdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContextParameter(
    val key: String,
    val value: String
)
