/*
 * Holds an SDK username and an API key, both as nullable strings.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

data class GeneralSourcesBratResponse(val sdkUsername: String?, val apiKey: String?)
