/*
 * Converts a possibly null city response into a City whose name and url are never null.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.CityResponse

data class City(val city: String, val url: String) {
    companion object {
        fun default(): City = City(city = emptyUrl(), url = emptyUrl())
        /**
         * A null response yields default(); a present one falls back field by field.
         */
        fun fromResponse(response: CityResponse?): City = response?.let {
            City(city = it.city ?: emptyUrl(), url = it.url ?: emptyUrl())
        } ?: default()
    }
}
