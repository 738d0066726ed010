/*
 * Decides from the policy whether EXIF is read, and classifies rotations.
 */
package app.image

import coil.decode.ExifOrientationPolicy

private val SUPPORTED_MIME_TYPES = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")

val ExifData.isRotated get() = rotationDegrees > 0

/**
 * Only quarter turns swap width and height, and 180 keeps them.
 */
val ExifData.isSwapped get() = rotationDegrees == 90 || rotationDegrees == 270

fun shouldReadExif(policy: ExifOrientationPolicy, mimeType: String?): Boolean {
  return when (policy) {
    // A null MIME type means no read under this policy.
    ExifOrientationPolicy.RESPECT_PERFORMANCE -> mimeType != null && mimeType in SUPPORTED_MIME_TYPES
    ExifOrientationPolicy.RESPECT_ALL -> true
    ExifOrientationPolicy.IGNORE -> false
  }
}
