/*
 * Declares the homepage news box source. fetch returns Result2 and loadFromStorage returns
 * nothing, while the getters give boxes, NewsBoxResponse items and a disk-cache flag.
 */
package com.zenvatra.newsreader.stirileprotv.ro.domain.repositories

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2

interface HomepageNewsBoxRepository {
    suspend fun get(): List<NewsBox>
    suspend fun getAPIResponseCache(): List<NewsBoxResponse>
    suspend fun isContentDiskCached(): Boolean
    suspend fun fetch(): Result2<Unit>
    suspend fun loadFromStorage()
}
