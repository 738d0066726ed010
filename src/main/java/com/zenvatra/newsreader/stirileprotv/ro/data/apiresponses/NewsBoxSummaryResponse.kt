/*
 * Common sealed parent type for the summary payloads a news box can hold.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

sealed interface NewsBoxSummaryResponse
