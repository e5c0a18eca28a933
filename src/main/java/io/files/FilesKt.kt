/*
 * Reads and writes whole files as UTF-8 text through Sentry-instrumented file streams, closing
 * each stream with use.
 */
package io.files

import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Opens the file in append mode, so existing content is kept and the text goes after it.
 */
fun File.appendText(text: String) {
    val bytes = text.toByteArray(Charsets.UTF_8)
    SentryFileOutputStream.Factory.create(FileOutputStream(this, true), this, true).use {
        it.write(bytes)

    }
}

fun File.readText(): String {
    val stream = SentryFileInputStream.Factory.create(FileInputStream(this), this)
    val reader = stream.reader(Charsets.UTF_8)
    return reader.use { it.readText() }
}

/**
 * Creates the file or truncates it, replacing any earlier content.
 */
fun File.writeText(text: String) {
    val bytes = text.toByteArray(Charsets.UTF_8)
    SentryFileOutputStream.Factory.create(FileOutputStream(this), this).use {
        it.write(bytes)

    }

}
