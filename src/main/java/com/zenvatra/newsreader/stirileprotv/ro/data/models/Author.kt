/*
 * Maps an optional AuthorResponse to an Author whose id and name are never null, using emptyUrl()
 * for each missing value.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.AuthorResponse

data class Author(
    val authorId: String,
    val authorName: String
) {

    companion object {
        fun default() =
            Author(
                authorId = emptyUrl(),
                authorName = emptyUrl()
            )

        /**
         * A null response and a response with both fields null give the same result as default().
         */
        fun fromResponse(response: AuthorResponse?): Author {
            return if (response != null) {
                Author(
                    authorId = response.authorId ?: emptyUrl(),
                    authorName = response.authorName ?: emptyUrl()
                )
            } else {
                Author.default()
            }
        }
    }
}
