// Stand-in for the tracking SDK's external typed item, read by ExternalTypedItemJsonAdapter.
package io.piano.android.altetra.model

class ExternalTypedItem(val group: String, val item: TypedItem)
