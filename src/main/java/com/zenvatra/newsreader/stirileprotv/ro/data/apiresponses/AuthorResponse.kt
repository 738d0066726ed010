/*
 * Pairs an author's id with a name, read by Gson from the author_id and author_name keys.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName as JsonFieldName

data class AuthorResponse(
    @JsonFieldName("author_id") val authorId: String?,
    @JsonFieldName("author_name") val authorName: String?
)
