// Stand-in for the tracking SDK's page-view event: it keeps what the builder is given.
package io.piano.android.altetra.model

class PageViewEvent private constructor(
    override val eventId: String?,
    val siteId: String,
    val location: String?,
    val customParameters: List<CustomParameter>
) : Event() {

    class Builder(private val siteId: String) {
        private var location: String? = null
        private var eventId: String? = null
        private val customParameters = mutableListOf<CustomParameter>()

        fun location(location: String?) = apply { this.location = location }

        fun addCustomParameters(vararg parameters: CustomParameter) = apply { customParameters += parameters }

        fun eventId(eventId: String?) = apply { this.eventId = eventId }

        fun build() = PageViewEvent(eventId, siteId, location, customParameters.toList())
    }
}
