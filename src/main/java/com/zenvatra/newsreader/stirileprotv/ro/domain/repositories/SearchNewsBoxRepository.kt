/*
 * Declares a search source. loadByUrl takes a URL and a SearchRequestPayload and returns an
 * ArticleSummariesResponse wrapped in Result2, and get returns a NewsBox or null.
 */
package com.zenvatra.newsreader.stirileprotv.ro.domain.repositories

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleSummariesResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.data.models.SearchRequestPayload
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2

interface SearchNewsBoxRepository {
    suspend fun get(): NewsBox?
    suspend fun loadByUrl(url: String, payload: SearchRequestPayload): Result2<ArticleSummariesResponse>
}
