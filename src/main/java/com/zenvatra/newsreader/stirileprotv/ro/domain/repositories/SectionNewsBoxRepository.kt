/*
 * Declares a section source that loads by URL or by numeric category id, each with optional
 * LoadSectionOptions and a Result2-wrapped ArticleSummariesResponse. get returns a NewsBox or
 * null.
 */
package com.zenvatra.newsreader.stirileprotv.ro.domain.repositories

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleSummariesResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LoadSectionOptions
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2

interface SectionNewsBoxRepository {
    suspend fun loadByUrl(url: String, options: LoadSectionOptions?): Result2<ArticleSummariesResponse>
    suspend fun loadById(categoryId: Long, options: LoadSectionOptions?): Result2<ArticleSummariesResponse>
    suspend fun get(): NewsBox?
}
