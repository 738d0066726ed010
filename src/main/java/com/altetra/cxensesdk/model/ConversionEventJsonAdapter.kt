/*
 * Converts ConversionEvent objects to and from JSON objects whose keys differ from some property
 * names, such as userIds for identities, consent for consentOptions and productPrice for price.
 * fromJson collects each known key into a local variable and skips unknown keys. It then builds
 * the object through Kotlin's synthetic defaults constructor, which is found by reflection on the
 * first decode and cached, so eventType can fall back to its declared default. toJson writes all
 * eight keys in one fixed order through delegate adapters taken from the Moshi instance.
 */
package com.altetra.cxensesdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ConversionEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversionEvent>() {
  /**
   * The order of names fixes the indices that selectName returns, and the branches in fromJson
   * match on those indices. Reordering the names without changing the branches would store values
   * in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userIds", "siteId", "consent",
      "productId", "funnelStep", "productPrice", "productRenewalFrequency", "eventType")

  private val listOfUserIdentityAdapter: JsonAdapter<List<UserIdentity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserIdentity::class.java), emptySet(),
      "identities")

  /**
   * One non-null adapter serves siteId, productId, funnelStep and eventType alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "siteId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "consentOptions")

  /**
   * The boxed Double type lets a JSON null for productPrice be read as null instead of being
   * rejected.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "renewalFrequency")

  @Volatile
  private var constructorRef: Constructor<ConversionEvent>? = null

  public override fun fromJson(reader: JsonReader): ConversionEvent {
    var identities: List<UserIdentity>? = null
    var siteId: String? = null
    var consentOptions: List<String>? = null
    var productId: String? = null
    var funnelStep: String? = null
    var price: Double? = null
    var renewalFrequency: String? = null
    var eventType: String? = null
    // A set bit i makes constructor argument i take its declared default. Starting from -1 sets
    // every bit, and only a present eventType clears its bit.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, because each branch simply reassigns its
      // variable.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws here, while an absent key is reported
        // after the loop by missingProperty.
        0 -> identities = listOfUserIdentityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identities",
            "userIds", reader)
        1 -> siteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteId", "siteId",
            reader)
        2 -> consentOptions = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consentOptions",
            "consent", reader)
        3 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "productId", reader)
        4 -> funnelStep = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("funnelStep",
            "funnelStep", reader)
        // productPrice and productRenewalFrequency may be null or missing; they then stay null and
        // no error is raised.
        5 -> price = nullableDoubleAdapter.fromJson(reader)
        6 -> renewalFrequency = nullableStringAdapter.fromJson(reader)
        7 -> {
          eventType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType",
              "eventType", reader)
          // ANDing with 0xffffff7f clears only bit 7 (value 128), turning -1 into 0xffffff7f. The
          // eighth argument, eventType, is then taken from the JSON instead of the default.
          mask = mask and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The reflected parameter list must match ConversionEvent's constructor parameters plus the
    // Int mask and the marker. If those parameters change, getDeclaredConstructor throws
    // NoSuchMethodException.
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = constructorRef ?:
        ConversionEvent::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        List::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
        String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
    // Required values are checked in argument order, so the first missing key is the one reported.
    // eventType is passed even when null because its set mask bit makes the constructor use the
    // default, and the final null fills the marker slot.
    return localConstructor.newInstance(
        identities ?: throw Util.missingProperty("identities", "userIds", reader),
        siteId ?: throw Util.missingProperty("siteId", "siteId", reader),
        consentOptions ?: throw Util.missingProperty("consentOptions", "consent", reader),
        productId ?: throw Util.missingProperty("productId", "productId", reader),
        funnelStep ?: throw Util.missingProperty("funnelStep", "funnelStep", reader),
        price,
        renewalFrequency,
        eventType,
        mask,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConversionEvent?): Unit {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written under their JSON names, not the property names. price and renewalFrequency
    // go to the nullable adapters even when null.
    writer.beginObject()
    writer.name("userIds")
    listOfUserIdentityAdapter.toJson(writer, value_.identities)
    writer.name("siteId")
    stringAdapter.toJson(writer, value_.siteId)
    writer.name("consent")
    listOfStringAdapter.toJson(writer, value_.consentOptions)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("funnelStep")
    stringAdapter.toJson(writer, value_.funnelStep)
    writer.name("productPrice")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("productRenewalFrequency")
    nullableStringAdapter.toJson(writer, value_.renewalFrequency)
    writer.name("eventType")
    stringAdapter.toJson(writer, value_.eventType)
    writer.endObject()
  }

  /**
   * The capacity of 37 is the exact length of GeneratedJsonAdapter(ConversionEvent): 21 + 15 + 1.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ConversionEvent").append(')') }
}
