// Stand-in for the tracking SDK's widget request, built by WidgetRequestJsonAdapter.
package com.altetra.cxensesdk.model

class WidgetRequest(
    val widgetId: String,
    val consent: List<String>,
    val context: WidgetContext? = null,
    val user: ContentUser? = null,
    val tag: String? = null,
    val prnd: String? = null
)
