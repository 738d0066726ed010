/*
 * Models a value tagged by its kind: text, a non-negative integer, a non-negative decimal, a date,
 * or an unknown marker. Number and Decimal carry the IntString and DoubleString qualifiers and
 * check their value on construction.
 */
package io.piano.android.altetra.model

import com.squareup.moshi.JsonClass
import io.piano.android.altetra.DoubleString
import io.piano.android.altetra.IntString
import java.util.Date

sealed class TypedItem {
    @JsonClass(generateAdapter = true)
    class String(val value: kotlin.String) : TypedItem()

    @JsonClass(generateAdapter = true)
    class Number(@IntString val value: Int) : TypedItem() {
        init {
            // Negative values throw IllegalArgumentException at construction.
            require(value >= 0)
        }
    }

    @JsonClass(generateAdapter = true)
    class Decimal(@DoubleString val value: Double) : TypedItem() {
        init {
            // The value times 100 must fit in an Int. For example, 30000000.0 gives 3e9, which is
            // above 2147483647, so require throws.
            require(value >= 0 && value * 100 <= Int.MAX_VALUE)
        }
    }

    @JsonClass(generateAdapter = true)
    class Time(val value: Date) : TypedItem()

    object Unknown : TypedItem()
}
