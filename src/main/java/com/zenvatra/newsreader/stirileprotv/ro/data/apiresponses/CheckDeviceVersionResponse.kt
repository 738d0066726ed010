/*
 * Holds a version-check reply: an update flag, a mandatory flag and a message, each nullable.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

data class CheckDeviceVersionResponse(
    val update: Boolean?,
    val mandatory: Boolean?,
    val message: String?,
)
