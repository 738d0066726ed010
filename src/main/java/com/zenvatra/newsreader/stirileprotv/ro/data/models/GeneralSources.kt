/*
 * Assembles the general source settings by handing each of the three response sections to that
 * section's own fromResponse, while default() builds the same structure from each section's
 * defaults.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.GeneralSourcesResponse

data class GeneralSources(
    val id: Long = 0,
    val general: GeneralSourcesGeneral,
    val brat: GeneralSourcesBrat,
    val webApi: GeneralSourcesWebApi
) {
    companion object {
        fun default(): GeneralSources =
            GeneralSources(
                id = 0,
                general = GeneralSourcesGeneral.default(),
                brat = GeneralSourcesBrat.default(),
                webApi = GeneralSourcesWebApi.default()
            )

        /**
         * id is not read from the response, so it keeps its default of 0.
         */
        fun fromResponse(response: GeneralSourcesResponse): GeneralSources = GeneralSources(
            general = GeneralSourcesGeneral.fromResponse(response.general),
            brat = GeneralSourcesBrat.fromResponse(response.brat),
            webApi = GeneralSourcesWebApi.fromResponse(response.webApi)
        )
    }
}
