/*
 * Pairs a drawable with whether it was sampled, using value equality over both fields.
 */
package app.image

import android.graphics.drawable.Drawable

class DrawableResult(
    val drawable: Drawable,
    val isSampled: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableResult) return false

        if (drawable != other.drawable) return false
        if (isSampled != other.isSampled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        // The hash mixes the same two fields that equals compares, so the two stay consistent.
        result = 31 * result + isSampled.hashCode()
        return result
    }
}
