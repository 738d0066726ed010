/*
 * Holds the flip and rotation read from EXIF, and DEFAULT means no change.
 */
package app.image

class ExifData(val isFlipped: Boolean, val rotationDegrees: Int) {

  companion object {
    @JvmField
    val DEFAULT = ExifData(isFlipped = false, rotationDegrees = 0)
  }
}
