/*
 * Walk state for one path. next yields its entries, then null when exhausted.
 */
package io.files

import java.io.File

abstract class FileWalkNode(
    val root: File
) {
    abstract fun next(): File?
}
