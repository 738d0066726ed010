/*
 * Declares a partners source: loadPartners takes a title and returns Result2, and get may return
 * no box.
 */
package com.zenvatra.newsreader.stirileprotv.ro.domain.repositories

import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2

interface PartnersNewsBoxRepository {
    suspend fun loadPartners(title: String): Result2<Unit>
    suspend fun get(): NewsBox?
}
