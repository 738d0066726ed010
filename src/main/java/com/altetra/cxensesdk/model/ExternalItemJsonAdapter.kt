/*
 * Converts ExternalItem to and from a JSON object whose group and item keys match the property
 * names, and both are required non-null strings. Unknown keys are skipped, and toJson writes both
 * keys in that order.
 */
package com.altetra.cxensesdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ExternalItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExternalItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("group", "item")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "group")

  public override fun fromJson(reader: JsonReader): ExternalItem {
    var group: String? = null
    var item: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here through unexpectedNull, while a missing key is reported after
        // the loop. When a key repeats, the last value is kept.
        0 -> group = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group", "group",
            reader)
        1 -> item = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // group is checked first, so an object missing both keys reports group.
    return ExternalItem(
        group = group ?: throw Util.missingProperty("group", "group", reader),
        item = item ?: throw Util.missingProperty("item", "item", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, item: ExternalItem?): Unit {
    if (item == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("group")
    stringAdapter.toJson(writer, item.group)
    writer.name("item")
    stringAdapter.toJson(writer, item.item)
    writer.endObject()
  }

  /**
   * The capacity of 34 is the length of GeneratedJsonAdapter(ExternalItem): 21 + 12 + 1.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ExternalItem").append(')') }
}
