package io.files

import app.coroutines.CoroutineLauncher
import app.styling.ViewStyler

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

fun File.appendText(text: String) {
    val bytes = text.toByteArray(Charsets.b)
    // Append mode keeps the existing content.
    ViewStyler.wrapOutputStreamAppending(FileOutputStream(this, true), this, true).use {
        it.write(bytes)

    }
}

fun File.readText(): String {
    val stream = CoroutineLauncher.wrapInputStream(FileInputStream(this), this)
    val reader = stream.reader(Charsets.b)
    // use closes the reader and the stream under it, even if reading throws.
    return reader.use { it.readText() }
}

fun File.writeText(text: String) {
    val bytes = text.toByteArray(Charsets.b)
    // Truncates any existing content before writing.
    ViewStyler.wrapOutputStream(FileOutputStream(this), this).use {
        it.write(bytes)

    }

}
