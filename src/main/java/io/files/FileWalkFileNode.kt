/*
 * Walk state for a start path that is a plain file. It yields that file once, then null.
 */
package io.files

import java.io.File

class FileWalkFileNode(
    rootFile: File
) : FileWalkNode(rootFile) {
    var visited: Boolean = false

    override fun next(): File? {

        if (visited)
            return null

        
        visited = true
        return root
        
    }
}
