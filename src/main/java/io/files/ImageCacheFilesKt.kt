/*
 * Deletes a file tree bottom-up and builds the image_cache path under a directory.
 */
package io.files

import java.io.File

public fun File.deleteRecursively(): Boolean {
    var res = true
    walk(FileWalkDirection.BOTTOM_UP).forEach { f ->
        if (!f.delete()) {
            // A failed delete counts only while the file still exists, so entries that are already
            // gone do not make the result false.
            res = !f.exists() && res
        }
    }
    return res
}

public fun File.resolveImageCacheDir(): File {
    val child = File("image_cache")
    // Length of the root prefix of the child path ("/", "C:\", "C:" or a "\\host\share\" network prefix)
    val path = child.path
    val first = path.indexOf(File.separatorChar, 0)
    val rootLength = if (first == 0) {
        if (path.length > 1 && path[1] == File.separatorChar) {
            val hostEnd = path.indexOf(File.separatorChar, 2)
            if (hostEnd >= 0) {
                val shareEnd = path.indexOf(File.separatorChar, hostEnd + 1)
                if (shareEnd >= 0) shareEnd + 1 else path.length
            } else {
                1
            }
        } else {
            1
        }
    } else if (first > 0 && path[first - 1] == ':') {
        first + 1
    } else if (first == -1 && path.endsWith(':')) {
        path.length
    } else {
        0
    }
    // The child "image_cache" has no separator or colon, so rootLength is 0 and this branch is not
    // taken.
    if (rootLength > 0) {
        return child
    }
    val rootPath = this.toString()
    return File(
        if (rootPath.isEmpty() || rootPath.endsWith(File.separatorChar)) {
            rootPath + child
        } else {
            rootPath + File.separatorChar + child
        }
    )
}
