package com.zenvatra.newsreader.stirileprotv.ro.data.services

import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleDetail

interface LiveBoxParser {

    /**
     * The return type is nullable here, though LiveBoxParserImpl always returns a detail.
     */
    fun parseLiveBoxes(detail: ArticleDetail): ArticleDetail?
}
