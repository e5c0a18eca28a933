/*
 * Iterates a BufferedReader's lines. hasNext reads one line ahead and caches it until next takes
 * it.
 */
package io.files

import app.text.LineReaderSource

import java.io.BufferedReader
import java.util.NoSuchElementException

class LineIterator(
    val reader: LineReaderSource
) : Iterator<String> {
    var nextLine: String? = null

    var done = false

    override fun hasNext(): Boolean {
        if (nextLine == null && !done) {
            nextLine = (reader.reader as BufferedReader).readLine()
            if (nextLine == null) {
                // Once the reader returns null, it is not read again.
                done = true
            }
        }
        return nextLine != null
    }
    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val answer = nextLine
        nextLine = null
        return answer!!
    }
}
