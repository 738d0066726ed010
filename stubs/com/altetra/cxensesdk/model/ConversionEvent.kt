// Stand-in for the tracking SDK's conversion event, built by ConversionEventJsonAdapter.
package com.altetra.cxensesdk.model

class ConversionEvent(
    val identities: List<UserIdentity>,
    val siteId: String,
    val consentOptions: List<String>,
    val productId: String,
    val funnelStep: String,
    val price: Double?,
    val renewalFrequency: String?,
    val eventType: String = "conversion"
)
