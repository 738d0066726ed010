/*
 * Converts Impression to and from a JSON object holding a clickUrl string and an integer under
 * visibilitySeconds, which maps to the seconds property. Both values are required, so a null or
 * absent value throws. Unknown keys are skipped, and toJson writes both keys in a fixed order.
 */
package com.altetra.cxensesdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ImpressionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Impression>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clickUrl", "visibilitySeconds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clickUrl")

  /**
   * This adapter is used only for the visibilitySeconds key, in both directions.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "seconds")

  public override fun fromJson(reader: JsonReader): Impression {
    var clickUrl: String? = null
    var seconds: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> clickUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickUrl",
            "clickUrl", reader)
        // The error names visibilitySeconds as the JSON key and seconds as the property.
        1 -> seconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seconds",
            "visibilitySeconds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run after endObject, so a missing key is reported only once the object has been
    // fully read, and clickUrl is checked first.
    return Impression(
        clickUrl = clickUrl ?: throw Util.missingProperty("clickUrl", "clickUrl", reader),
        seconds = seconds ?: throw Util.missingProperty("seconds", "visibilitySeconds", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, impression: Impression?): Unit {
    if (impression == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clickUrl")
    stringAdapter.toJson(writer, impression.clickUrl)
    writer.name("visibilitySeconds")
    intAdapter.toJson(writer, impression.seconds)
    writer.endObject()
  }

  /**
   * The capacity of 32 is the length of GeneratedJsonAdapter(Impression): 21 + 10 + 1.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Impression").append(')') }
}
