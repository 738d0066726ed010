/*
 * Converts one raw news box response from the API into its typed NewsBox model.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox

interface NewsBoxMapper {
    fun mapNewsBox(response: NewsBoxResponse): NewsBox
}
