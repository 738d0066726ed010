/*
 * Converts ExternalTypedItem to and from a JSON object with a string "group" and a TypedItem
 * "item". The nested item is handed entirely to Moshi's TypedItem adapter. fromJson keeps a value
 * and a was-null flag for each key, then tells an absent key apart from an explicit null after the
 * object closes. Every problem goes into one JsonDataException, so the constructor only runs with
 * both values present.
 */
package io.piano.android.altetra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class ExternalTypedItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExternalTypedItem>() {
    /**
     * selectName returns the position in this list, 0 for "group" and 1 for "item", or -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("group",
            "item")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "group")
    private val typedItemAdapter: JsonAdapter<TypedItem> =
            moshi.adapter(TypedItem::class.java, emptySet(), "item")

    override fun fromJson(reader: JsonReader): ExternalTypedItem {
        // All problems are collected and reported together at the end
        var errors: Set<String?> = emptySet()
        var group: String? = null
        var groupWasNull = false
        // This is null until an "item" key gives a non-null value, and it stays null if the key is
        // absent.
        var `item`: TypedItem? = null
        var itemWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and then its value must both be skipped, so the reader lands on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("group", "group", reader).message
                        groupWasNull = true
                    } else {
                        group = value
                    }
                }
                1 -> {
                    val value = typedItemAdapter.fromJson(reader)
                    // This records an explicit "item": null; the flag stops the later check from
                    // also calling it missing.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("item", "item", reader).message
                        itemWasNull = true
                    } else {
                        item = value
                    }
                }
            }
        }
        reader.endObject()
        // An input of {} adds two missing-property messages, one for group and one for item, and
        // both are joined with newlines into a single exception.
        if (!groupWasNull && group == null) {
            errors = errors + Util.missingProperty("group", "group", reader).message
        }
        if (item == null && !itemWasNull) {
            errors = errors + Util.missingProperty("item", "item", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Every error path has already thrown, so each value here was read non-null.
        return ExternalTypedItem(
                group = group!!,
                item = item!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ExternalTypedItem?) {
        // Nullable values must go through nullSafe(), which handles null before this method is
        // reached.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("group")
        stringAdapter.toJson(writer, value.group)
        writer.name("item")
        typedItemAdapter.toJson(writer, value.item)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ExternalTypedItem").append(')')
    }
}
