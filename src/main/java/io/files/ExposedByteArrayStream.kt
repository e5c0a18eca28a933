/*
 * A byte output stream that exposes its raw internal buffer, which is valid up to size.
 */
package io.files

import java.io.ByteArrayOutputStream

class ExposedByteArrayStream : ByteArrayOutputStream(DEFAULT_BUFFER_SIZE + 1) {
    val buffer: ByteArray get() = buf
}
