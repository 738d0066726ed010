/*
 * Converts between JSON objects and ApiError, reading only the "error" key and skipping every
 * other key. Parsing tracks in a bitmask whether "error" appeared, then builds the instance
 * through the Kotlin defaults constructor so an absent key falls back to the declared default.
 * That constructor is looked up reflectively once and cached for later calls. Writing always emits
 * the "error" key, even when its value is null.
 */
package com.altetra.cxensesdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ApiErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiError>() {
    /**
     * Index 0 returned by selectName matches "error"; unlisted names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "error")

    /**
     * Volatile makes the cached constructor visible across threads; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ApiError>? = null

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("ApiError").append(')') }

    override fun fromJson(reader: JsonReader): ApiError {
        var error: String? = null
        // All bits set means every parameter uses its default; a cleared bit marks a value taken
        // from JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 even for an explicit JSON null passes that null instead of
                    // the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor takes the values, the mask and a marker, matching the three arguments
        // below.
        val localConstructor: Constructor<ApiError> = this.constructorRef ?:
                ApiError::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            error,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiError?) {
        // A null value throws here; nullSafe() is needed to write a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
