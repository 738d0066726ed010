/*
 * Wraps a stream so available() reports 1 shl 30 until any read returns -1, and reports 0 after
 * that. Reads, skip and close pass straight through to the delegate.
 */
package app.image

import java.io.InputStream

internal class LimitedInputStream(private val delegate: InputStream) : InputStream() {

  // Reported as available until the delegate signals end of stream.
  private var remaining = 1 shl 30

  private fun updateRemaining(bytesRead: Int): Int {
    if (bytesRead == -1) {
      remaining = 0
    }
    return bytesRead
  }

  override fun available() = remaining

  override fun close() = delegate.close()

  override fun read(): Int = updateRemaining(delegate.read())

  override fun skip(n: Long) = delegate.skip(n)

  override fun read(b: ByteArray): Int = updateRemaining(delegate.read(b))

  override fun read(b: ByteArray, off: Int, len: Int): Int = updateRemaining(delegate.read(b, off, len))
}
