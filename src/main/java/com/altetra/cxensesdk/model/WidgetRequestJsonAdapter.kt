/*
 * Converts WidgetRequest to and from a JSON object with six keys, using one delegate adapter per
 * property type taken from the given Moshi instance. fromJson gathers each known key into a local
 * and clears a mask bit for every optional key it read. It then passes the values and the mask to
 * a reflected constructor, which is looked up once and cached. widgetId and consent must be
 * present and non-null; the other four may be null.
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
 * // JSON deserializer for [WidgetRequest]
 * val request = moshi.adapter(WidgetRequest::class.java).fromJson(jsonString)
 * ```
 */
public class WidgetRequestJsonAdapter (
    moshi: Moshi
) : JsonAdapter<WidgetRequest>() {
  /**
   * Each position here must match a when branch in fromJson: selectName returns 0 for widgetId
   * through 5 for prnd, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("widgetId",
      "consent",
      "context",
      "user",
      "tag",
      "prnd")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "widgetId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "consent")

  private val nullableWidgetContextAdapter: JsonAdapter<WidgetContext?> =
      moshi.adapter<WidgetContext?>(WidgetContext::class.java, emptySet(), "context")

  private val nullableContentUserAdapter: JsonAdapter<ContentUser?> =
      moshi.adapter<ContentUser?>(ContentUser::class.java, emptySet(), "user")

  /**
   * Shared by tag and prnd, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "tag")

  /**
   * Set on the first fromJson call to the constructor that takes the six properties plus an Int
   * mask and a marker, then reused by later calls.
   */
  @Volatile
  private var constructorRef: Constructor<WidgetRequest>? = null

  override fun fromJson(reader: JsonReader): WidgetRequest {
    var widgetId: String? = null
    var consent: List<String>? = null
    var context: WidgetContext? = null
    var user: ContentUser? = null
    var tag: String? = null
    var prnd: String? = null
    // Bits still set mark optional properties that were absent, so the constructor uses their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws here, while an absent key is only caught
        // after the loop, when the constructor is called.
        0 -> widgetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widgetId",
            "widgetId", reader)
        1 -> consent = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consent",
            "consent", reader)
        2 -> {
          context = nullableWidgetContextAdapter.fromJson(reader)
          // context clears bit 2, user bit 3, tag bit 4 and prnd bit 5; bits 0 and 1 are never
          // cleared. Example: if only context and tag are read, the mask ends as 0xffffffeb, or
          // -21. A JSON null still clears the bit, so it replaces the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          user = nullableContentUserAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          tag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          prnd = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<WidgetRequest> = this.constructorRef
        ?: WidgetRequest::class.java.getDeclaredConstructor(String::class.java, List::class.java,
            WidgetContext::class.java, ContentUser::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        widgetId ?: throw Util.missingProperty("widgetId", "widgetId", reader),
        consent ?: throw Util.missingProperty("consent", "consent", reader),
        context,
        user,
        tag,
        prnd,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, request: WidgetRequest?) {
    if (request == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null optional values still go to their adapters, so whether such a key is written depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("widgetId")
    stringAdapter.toJson(writer, request.widgetId)
    writer.name("consent")
    listOfStringAdapter.toJson(writer, request.consent)
    writer.name("context")
    nullableWidgetContextAdapter.toJson(writer, request.context)
    writer.name("user")
    nullableContentUserAdapter.toJson(writer, request.user)
    writer.name("tag")
    nullableStringAdapter.toJson(writer, request.tag)
    writer.name("prnd")
    nullableStringAdapter.toJson(writer, request.prnd)
    writer.endObject()
  }

  /**
   * The capacity of 35 is the exact length: 21 for the prefix, 13 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WidgetRequest").append(')')
  }
}
