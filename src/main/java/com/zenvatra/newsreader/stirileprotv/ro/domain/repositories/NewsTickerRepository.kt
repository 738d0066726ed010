/*
 * Declares a news ticker source: load returns Result2 and getNewsTickers returns a list, and both
 * suspend.
 */
package com.zenvatra.newsreader.stirileprotv.ro.domain.repositories

import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsTicker
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2

interface NewsTickerRepository {
    suspend fun getNewsTickers(): List<NewsTicker>
    suspend fun load(): Result2<Unit>
}
