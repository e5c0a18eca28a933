package io.files

import java.io.File

class BottomUpDirectoryNode(
    val walker: FileTreeIterator,
    rootDir: File
) : FileWalkDirectoryNode(rootDir) {

    /** Has the directory been visited. */
    var visited: Boolean = false

    /** Cached [File.listFiles] directory contents. */
    var children: Array<File>? = null

    /** Index of the next entry in [children]. */
    var index: Int = 0

    /** Set when the directory contents could not be listed. */
    var failed = false

    override fun next(): File? {
        val rootDir = root

        // Obtain the file list and send the enter event
        if (!failed && children == null) {
            // If onEnter returns false, the directory is skipped entirely: nothing is listed, it
            // is not returned, and onLeave is never called.
            walker.walk._onEnter?.let {
                if (!it(rootDir))
                    return null
            }

            // A failed listing is reported to onFail once, and failed stops retries. The directory
            // itself is still returned.
            children = rootDir.listFiles()
            if (children == null) {
                walker.walk._onFail?.invoke(rootDir, AccessDeniedException(rootDir, reason = "Cannot list files in a directory"))
                failed = true
            }
        }

        // If the root directory contains unvisited child items, returns it
        val children = children
        if (children != null && index < children.size) {
            return children[index++]
        }

        // Return directory itself if it hasn't been returned yet
        if (!visited) {
            visited = true
            return rootDir
        }

        // onLeave runs on the call after the directory itself was returned.
        walker.walk._onLeave?.invoke(rootDir)
        return null
    }
}
