/*
 * Works out how far to shrink or scale a source to a target under FILL or FIT.
 */
package app.image

import coil.size.Scale

object ScaleCalculator {

  @JvmStatic
  fun calculateInSampleSize(
    srcWidth: Int,
    srcHeight: Int,
    dstWidth: Int,
    dstHeight: Int,
    scale: Scale
  ): Int {
    // Integer division followed by highestOneBit rounds each ratio down to a power of two, so
    // 3000/700 gives 4 and 3000/1000 gives 2, while a target bigger than the source gives 0.
    val widthInSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
    val heightInSampleSize = Integer.highestOneBit(srcHeight / dstHeight)

    return when (scale) {
      // FILL keeps both sides at or above the target, so factors 4 and 2 give 2, while FIT gives
      // 4; coerceAtLeast turns 0 into 1.
      Scale.FILL -> minOf(widthInSampleSize, heightInSampleSize)
      Scale.FIT -> maxOf(widthInSampleSize, heightInSampleSize)
    }.coerceAtLeast(1)
  }

  @JvmStatic
  fun computeScaleFactor(
    srcWidth: Double,
    srcHeight: Double,
    dstWidth: Double,
    dstHeight: Double,
    scale: Scale
  ): Double {
    val widthPercent = dstWidth / srcWidth
    val heightPercent = dstHeight / srcHeight

    return when (scale) {
      // FILL takes the larger ratio so the image covers the target, and FIT takes the smaller so
      // it fits inside.
      Scale.FILL -> maxOf(widthPercent, heightPercent)
      Scale.FIT -> minOf(widthPercent, heightPercent)
    }
  }

  @JvmStatic
  fun computeIntScaleFactor(
    srcWidth: Int,
    srcHeight: Int,
    dstWidth: Int,
    dstHeight: Int,
    scale: Scale
  ): Double {
    // Converting to Double first means 300/400 gives 0.75, not 0.
    val widthPercent = dstWidth.toDouble() / srcWidth
    val heightPercent = dstHeight.toDouble() / srcHeight

    return when (scale) {
      Scale.FILL -> maxOf(widthPercent, heightPercent)
      Scale.FIT -> minOf(widthPercent, heightPercent)
    }
  }
}
