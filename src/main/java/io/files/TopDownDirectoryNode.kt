package io.files

import java.io.File

/** Traversal state for a directory, when iterating top-down. */
class TopDownDirectoryNode(
    val walker: FileTreeIterator,
    rootDir: File
) : FileWalkDirectoryNode(rootDir) {

    /** Has the directory been visited. */
    var visited: Boolean = false

    /** Cached [File.listFiles] directory contents. */
    var children: Array<File>? = null

    /** Index of the next entry in [children]. */
    var index: Int = 0


    override fun next(): File? {
        val rootDir = root

        // Proceed if we have not entered the root directory
        if (!visited) {
            // If onEnter returns false, neither the directory nor its contents are yielded and
            // onLeave is not called.
            walker.walk._onEnter?.let {
                if (!it(rootDir))
                    return null
            }
            // The directory is yielded before it is listed, so the consumer sees it first.
            visited = true
            return rootDir
        }

        // Leave the directory once all children have been visited
        val children = children
        // This is the normal exit once every listed child has been returned.
        if (children != null && index >= children.size) {
            walker.walk._onLeave?.invoke(rootDir)
            return null
        }

        // If none yet, get the children entries
        if (children == null) {
            // Listing happens on the second call, after the directory itself was returned.
            this.children = rootDir.listFiles()
            if (this.children == null) {
                walker.walk._onFail?.invoke(rootDir, AccessDeniedException(rootDir, reason = "Cannot list files in a directory"))
            }
            // An empty or unlistable directory leaves at once, because later calls would never
            // reach the size check above.
            if (this.children?.isNotEmpty() == true) {
                return this.children!![index++]
            } else {
                walker.walk._onLeave?.invoke(rootDir)
                return null
            }
        }
        return children[index++]
    }
}
