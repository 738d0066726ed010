/*
 * Declares two suspending steps on raw news boxes: summarizing one box into a summary response,
 * and building typed NewsBox items from a list of responses.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxSummaryResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox

interface NewsBoxSummaryService {

    suspend fun summarizeNewsBox(newsBox: NewsBoxResponse): NewsBoxSummaryResponse

    suspend fun buildNewsBoxItems(newsBoxList: List<NewsBoxResponse>): List<NewsBox>
}
