/*
 * Describes a lazy walk over the file tree under start. It has a direction, optional enter, leave
 * and failure callbacks, and a depth limit. Each iteration starts a fresh FileTreeIterator.
 */
package io.files

import java.io.File
import java.io.IOException

public class FileTreeWalk(val start: File,
                          val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
                          val _onEnter: ((File) -> Boolean)?,
                          val _onLeave: ((File) -> Unit)?,
                          val _onFail: ((File, IOException) -> Unit)?,
                          val maxDepth: Int = Int.MAX_VALUE
                          ) : Sequence<File> {

    override fun iterator(): Iterator<File> {
        return FileTreeIterator(this)
    }

    
}
