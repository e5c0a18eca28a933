/*
 * Wraps a stream and counts the bytes it hands out, throwing IOException once the running total
 * passes maxSize; close goes to the wrapped stream.
 */
package app.network

import java.io.IOException
import java.io.InputStream

internal class SizeLimitedInputStream(
	private val original: InputStream,
	private val maxSize: Long
) : InputStream() {

	private var bytesRead: Long = 0

	override fun read(): Int {
		val byte = original.read()
		if (byte >= 0) {
			countBytes(1)
		}

		return byte
	}

	override fun read(b: ByteArray): Int {
		return read(b, 0, b.size)
	}

	override fun read(b: ByteArray, off: Int, len: Int): Int {
		val read = original.read(b, off, len)
		if (read >= 0) {
			countBytes(read)
		}

		return read
	}

	override fun close() {
		original.close()
	}

	@Throws(IOException::class)
	private fun countBytes(bytes: Int) {
		bytesRead += bytes
		// The check is strictly greater, so maxSize 10 lets 10 bytes through and throws on the
		// 11th.
		if (bytesRead > maxSize) {
			throw IOException("InputStream exceeded maximum size $maxSize bytes")
		}
	}
}
