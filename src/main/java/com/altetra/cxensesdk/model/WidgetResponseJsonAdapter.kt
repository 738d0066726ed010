/*
 * Converts WidgetResponse to and from a JSON object with the keys items, template and style. Each
 * key read clears one bit of a mask. The reflected constructor, cached after first use, then
 * applies the declared defaults for every property whose key was absent. An empty object therefore
 * yields the defaults for all three properties.
 */
package com.altetra.cxensesdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```kotlin
 * // JSON deserializer for [WidgetResponse]
 * val response = moshi.adapter(WidgetResponse::class.java).fromJson(jsonString)
 * ```
 */
public class WidgetResponseJsonAdapter (
    moshi: Moshi
) : JsonAdapter<WidgetResponse>() {
  /**
   * Positions 0 to 2 match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items",
      "template",
      "style")

  private val listOfWidgetItemAdapter: JsonAdapter<List<WidgetItem>> =
      moshi.adapter<List<WidgetItem>>(Types.newParameterizedType(List::class.java,
      WidgetItem::class.java), emptySet(), "items")

  /**
   * Used for both template and style.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "template")

  @Volatile
  private var constructorRef: Constructor<WidgetResponse>? = null

  override fun fromJson(reader: JsonReader): WidgetResponse {
    var items: List<WidgetItem>? = null
    var template: String? = null
    var style: String? = null
    // Bits still set mark properties that were absent, so the constructor uses their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for items throws, whereas an absent items key leaves bit 0 set
          // so the default applies.
          items =
              listOfWidgetItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
              "items", reader)
          // items clears bit 0, template bit 1 and style bit 2. Example: a body with only items
          // ends with mask 0xfffffffe, or -2, so template and style take their defaults.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          template = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          style = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<WidgetResponse> = this.constructorRef
        ?: WidgetResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // No missing-property check is needed here because every property has a default; null fills
    // the marker parameter.
    return localConstructor.newInstance(
        items,
        template,
        style,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, response: WidgetResponse?) {
    if (response == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are written in fixed order; whether null template or style keys appear
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("items")
    listOfWidgetItemAdapter.toJson(writer, response.items)
    writer.name("template")
    nullableStringAdapter.toJson(writer, response.template)
    writer.name("style")
    nullableStringAdapter.toJson(writer, response.style)
    writer.endObject()
  }

  /**
   * The capacity of 36 is 21 for the prefix, 14 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WidgetResponse").append(')')
  }
}
