/*
 * Common base for the walk state of a directory, kept apart from single files.
 */
package io.files

import java.io.File

abstract class FileWalkDirectoryNode(
    rootDir: File
) : FileWalkNode(rootDir)
