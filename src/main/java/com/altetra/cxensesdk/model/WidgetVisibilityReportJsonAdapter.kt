/*
 * Converts WidgetVisibilityReport to and from a JSON object whose single key, impressions, holds a
 * list handled by a delegate adapter. The property has no default, so fromJson calls the
 * constructor directly without a mask or reflection.
 */
package com.altetra.cxensesdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```kotlin
 * // JSON deserializer for [WidgetVisibilityReport]
 * val report = moshi.adapter(WidgetVisibilityReport::class.java).fromJson(jsonString)
 * ```
 */
public class WidgetVisibilityReportJsonAdapter (
    moshi: Moshi
) : JsonAdapter<WidgetVisibilityReport>() {
  private val options: JsonReader.Options = JsonReader.Options.of("impressions")

  private val listOfImpressionAdapter: JsonAdapter<List<Impression>> =
      moshi.adapter<List<Impression>>(Types.newParameterizedType(List::class.java,
      Impression::class.java), emptySet(), "impressions")

  override fun fromJson(reader: JsonReader): WidgetVisibilityReport {
    var impressions: List<Impression>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for impressions throws here; other keys are skipped.
        0 -> impressions = listOfImpressionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("impressions",
            "impressions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the impressions key never appeared, missingProperty throws, and no report is built.
    return WidgetVisibilityReport(
        impressions = impressions ?: throw Util.missingProperty("impressions", "impressions", reader),
    )
  }

  override fun toJson(writer: JsonWriter, visibilityReport: WidgetVisibilityReport?) {
    if (visibilityReport == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("impressions")
    // The list is always written as the single key, even when it is empty.
    listOfImpressionAdapter.toJson(writer, visibilityReport.impressions)
    writer.endObject()
  }

  /**
   * The capacity of 44 is 21 for the prefix, 22 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("WidgetVisibilityReport").append(')')
  }
}
