/*
 * Summary variant with no data, as one shared singleton instance.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

object UnknownSummaryResponse : NewsBoxSummaryResponse
