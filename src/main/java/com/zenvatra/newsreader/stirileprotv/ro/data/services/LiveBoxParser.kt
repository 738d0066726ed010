package com.zenvatra.newsreader.stirileprotv.ro.data.services

import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleDetail

interface LiveBoxParser {

    /**
     * Always returns a detail: the given one when its body holds no live boxes.
     */
    fun parseLiveBoxes(detail: ArticleDetail): ArticleDetail
}
