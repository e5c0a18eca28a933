/*
 * Adapts a byte-writing target to java.io.OutputStream, picking the target per call from kind.
 * Single bytes and byte ranges are routed to the matching target. For the f0_2 target, each write
 * first checks its f flag and then calls K after the bytes are handed to its e member. Flush and
 * close reach only the kind 2 target. Kinds 0 and 1 skip flush and close, or fall back to the base
 * OutputStream versions, which do nothing.
 */
package app.io2

import java.io.IOException
import java.io.OutputStream
import qp.f0_2
import qp.h_2

/**
 * Output stream over one of three targets, chosen by [kind]:
 * 0 writes to a [Sink], 1 to an [h_2] buffer, any other value to an [f0_2] buffered sink.
 */
class SinkOutputStream(
    @JvmField val sink: Any,
    @JvmField var kind: Int
) : OutputStream() {

    /**
     * A plain Sink always gets kind 0.
     */
    constructor(sink: Sink) : this(sink, 0)

    override fun write(b: Int) {
        when (kind) {
            // Kind 0 has no single-byte path of its own, so it wraps the byte in a one-element
            // array and goes through the range write.
            0 -> write(byteArrayOf(b.toByte()), 0, 1)
            1 -> (sink as h_2).Z(b)
            else -> {
                val bufferedSink = sink as f0_2
                // A set f flag makes every write on this path fail before any byte is passed on.
                if (bufferedSink.f) {
                    throw IOException("closed")
                }
                bufferedSink.e.Z(b.toByte().toInt())
                bufferedSink.K()
            }
        }
    }

    override fun write(data: ByteArray, offset: Int, byteCount: Int) {
        when (kind) {
            0 -> (sink as Sink).write(data, offset, byteCount)
            1 -> (sink as h_2).W(data, offset, byteCount)
            else -> {
                val bufferedSink = sink as f0_2
                if (bufferedSink.f) {
                    throw IOException("closed")
                }
                bufferedSink.e.W(data, offset, byteCount)
                bufferedSink.K()
            }
        }
    }

    override fun flush() {
        when (kind) {
            1 -> {}
            // Flush is skipped while f is set, so flushing after close does not throw.
            2 -> {
                val bufferedSink = sink as f0_2
                if (!bufferedSink.f) {
                    bufferedSink.flush()
                }
            }
            else -> super.flush()
        }
    }

    override fun close() {
        when (kind) {
            1 -> {}
            2 -> (sink as f0_2).close()
            else -> super.close()
        }
    }

    override fun toString(): String = when (kind) {
        // Kinds 1 and 2 describe themselves through the wrapped target's own text.
        1, 2 -> "${sink}.outputStream()"
        else -> super.toString()
    }
}
