// Stand-ins for the tracking SDK's small widget and user models named by the copied adapters.
package com.altetra.cxensesdk.model

class UserPreference

class UserIdentity

class WidgetContext

class WidgetItem

class ExternalItem(val group: String, val item: String)

class Impression(val clickUrl: String, val seconds: Int)
