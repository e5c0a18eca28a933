package io.files

import app.collections.AbstractReadOnlyIterator
import app.collections.State

import java.io.File
import java.util.ArrayDeque

/**
 * Walks lazily with a stack of nodes. Stack size is the current depth, and start is depth 1.
 */
class FileTreeIterator(
    val walk: FileTreeWalk
) : AbstractReadOnlyIterator<File>() {
    
    /** Nodes left to visit. */
    val stack = ArrayDeque<FileWalkNode>()


    /**
     * A start that is neither a directory nor a file yields nothing.
     */
    init {
        val rootDir = walk.start
        when {
            rootDir.isDirectory -> stack.push(nodeFor(rootDir))
            rootDir.isFile -> stack.push(
                FileWalkFileNode(rootDir)
            )

            else -> state = State.Done
        }
    }

    override fun computeNext() {
        val next = findNextFile()
        if (next != null) {
            this.nextValue = next
            this.state = State.Ready
        } else {
            this.state = State.Done
        }
    }

    /**
     * Calculates next file reachable by walking the file tree.
     *
     * @return next file to walk. `null` if end is reached.
     */
    private fun findNextFile(): File? {
        while (true) {
            val state = stack.peek() ?: return null
            val root = state.root
            val entry =
                state.next()

            // Null means the node is exhausted. The node's own directory is returned, not pushed
            // again, which avoids endless re-entry. At stack.size >= maxDepth, subdirectories are
            // returned without being descended. For example, maxDepth 1 yields start and its
            // direct children only.
            if (entry == null) {
                // all children have been already visited
                stack.pop()
            } else if (entry == root || !entry.isDirectory || stack.size >= walk.maxDepth) {
                // the node's own directory, a plain file, or the maximum depth is reached
                return entry
            } else {
                // descend into the subdirectory
                stack.push(nodeFor(entry))

            }
        }
    }

    /**
     * Used for start and for every subdirectory that is descended into.
     */
    fun nodeFor(file: File): FileWalkDirectoryNode {
        return when (walk.direction) {
            FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryNode(this, file)
            FileWalkDirection.TOP_DOWN -> TopDownDirectoryNode(this, file)
        }
    }
}
