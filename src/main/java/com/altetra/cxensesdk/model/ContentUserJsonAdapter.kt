/*
 * Converts between JSON objects and ContentUser by reading the "dislikes", "ids" and "likes" keys
 * and skipping all others. The result is built with ContentUser's no-argument constructor, and
 * each parsed property is then copied over it only when its key was present. This way an absent
 * key keeps the value the constructor set. A bitmask records whether each nullable preference key
 * appeared, while a missing "ids" is detected by its local variable staying null. Writing emits
 * all three keys in a fixed order.
 */
package com.altetra.cxensesdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ContentUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentUser>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dislikes", "ids",
            "likes")

    private val nullableUserPreferenceAdapter: JsonAdapter<UserPreference?> = moshi.adapter<UserPreference?>(
            UserPreference::class.java, emptySet(), "dislikes")

    private val mutableMapOfStringStringAdapter: JsonAdapter<MutableMap<String, String>> =
            moshi.adapter<MutableMap<String, String>>(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, String::class.java), emptySet(), "ids")

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ContentUser").append(')') }

    override fun fromJson(reader: JsonReader): ContentUser {
        var dislikes: UserPreference? = null
        var ids: MutableMap<String, String>? = null
        var likes: UserPreference? = null
        // Bit 0 tracks "dislikes" and bit 1 tracks "likes"; "ids" needs no bit because it can
        // never be set to null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dislikes = nullableUserPreferenceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    ids = mutableMapOfStringStringAdapter.fromJson(reader)
                    // An explicit null for "ids" is rejected, because the map property cannot hold
                    // null.
                    if (ids == null) {
                        throw Util.unexpectedNull("ids", "ids", reader)
                    }
                }
                2 -> {
                    likes = nullableUserPreferenceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"likes": null}, bit 1 is cleared, so likes becomes null, while bit 0 stays
        // set and dislikes keeps its constructor value.
        return ContentUser().apply {
            this.dislikes = if ((mask0 and 0x1) != 0) this.dislikes else dislikes
            // A null here can only mean the key was absent, so the default map is kept.
            this.ids = ids ?: this.ids
            this.likes = if ((mask0 and 0x2) != 0) this.likes else likes
        }
    }

    override fun toJson(writer: JsonWriter, value: ContentUser?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this order whatever order they had on input.
        writer.beginObject()
        writer.name("dislikes")
        nullableUserPreferenceAdapter.toJson(writer, value.dislikes)
        writer.name("ids")
        mutableMapOfStringStringAdapter.toJson(writer, value.ids)
        writer.name("likes")
        nullableUserPreferenceAdapter.toJson(writer, value.likes)
        writer.endObject()
    }
}
