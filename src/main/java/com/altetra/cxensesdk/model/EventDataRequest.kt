/*
 * Wraps a list of event strings in a single events property.
 */
package com.altetra.cxensesdk.model

class EventDataRequest(
  @Suppress("unused")
  val events: List<String>
)
