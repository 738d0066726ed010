/*
 * Carries the argument for the search title template, with a default built from emptyUrl().
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl

data class ResourceTemplateArgs(
    val searchTitleArg: String
) {
    companion object {

        fun default(): ResourceTemplateArgs {
            return ResourceTemplateArgs(emptyUrl())
        }
    }
}
