/*
 * Reads EXIF orientation from an image source and redraws a bitmap to undo it. readExifData
 * returns ExifData.DEFAULT when shouldReadExif rejects the policy and MIME type.
 * applyExifOrientation flips and then rotates about the centre, and it draws into a new bitmap.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import androidx.exifinterface.media.ExifInterface
import coil.decode.ExifOrientationPolicy
import okio.BufferedSource

object ExifTransformer {

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

  fun readExifData(mimeType: String?, source: BufferedSource, policy: ExifOrientationPolicy): ExifData {
    return if (shouldReadExif(policy, mimeType)) {
      // peek() reads ahead without consuming the source, so later decoding still starts at its
      // first byte.
      val exifInterface = ExifInterface(LimitedInputStream(source.peek().inputStream()))

      ExifData(
        isFlipped = exifInterface.isFlipped,
        rotationDegrees = exifInterface.rotationDegrees
      )
    } else {
      ExifData.DEFAULT
    }
  }

  fun applyExifOrientation(inBitmap: Bitmap, exifData: ExifData): Bitmap {
    if (!exifData.isFlipped && !exifData.isRotated) return inBitmap

    val matrix = Matrix()

    val midX = inBitmap.width / 2f
    val midY = inBitmap.height / 2f

    if (exifData.isFlipped) {
      matrix.postScale(-1f, 1f, midX, midY)
    }

    if (exifData.isRotated) {
      matrix.postRotate(exifData.rotationDegrees.toFloat(), midX, midY)
    }

    val newRect = RectF(0f, 0f, inBitmap.width.toFloat(), inBitmap.height.toFloat())

    matrix.mapRect(newRect)

    // Shift the transformed bitmap back to the origin.
    if (newRect.left != 0f || newRect.top != 0f) {
      matrix.postTranslate(-newRect.left, -newRect.top)
    }

    // A 90 or 270 degree turn swaps the sides, so a 400x300 input needs a 300x400 output.
    val outBitmap = if (exifData.isSwapped) {
      Bitmap.createBitmap(inBitmap.height, inBitmap.width, inBitmap.config ?: Bitmap.Config.ARGB_8888)
    } else {
      Bitmap.createBitmap(inBitmap.width, inBitmap.height, inBitmap.config ?: Bitmap.Config.ARGB_8888)
    }

    val canvas = Canvas(outBitmap)

    canvas.drawBitmap(inBitmap, matrix, paint)
    // The input is recycled, so callers must use only the returned bitmap, except in the no-change
    // case, where inBitmap itself is returned.
    inBitmap.recycle()

    return outBitmap
  }
}
