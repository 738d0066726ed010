/*
 * Converts CustomParameter to and from a two-key JSON object in which group holds name and item
 * holds value, and both are required non-null strings. Unknown keys are skipped on read, and
 * toJson always writes both keys.
 */
package com.altetra.cxensesdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.piano.android.altetra.model.CustomParameter

public class CustomParameterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomParameter>() {
  /**
   * Index 0 is group and index 1 is item, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("group", "item")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun fromJson(reader: JsonReader): CustomParameter {
    var name: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "group",
            reader)
        // Error messages for this field use the label value_, not value.
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "item",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws only after the whole object has been consumed, and group is checked
    // before item.
    return CustomParameter(
        name = name ?: throw Util.missingProperty("name", "group", reader),
        value = value_ ?: throw Util.missingProperty("value_", "item", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CustomParameter?): Unit {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("group")
    stringAdapter.toJson(writer, value_.name)
    writer.name("item")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * The capacity of 37 is the length of GeneratedJsonAdapter(CustomParameter): 21 + 15 + 1.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CustomParameter").append(')') }
}
