/*
 * Declares the suspending fetch of one article's detail, with a flag that controls cache use.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services

import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleDetail

interface ArticleService {
    suspend fun fetchArticleDetail(articleId: String, cache: Boolean): ArticleDetail
}
