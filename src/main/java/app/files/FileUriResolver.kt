/*
 * Turns a picked content Uri into a real file by copying its bytes into cacheDir under the picked
 * file's name. The name comes from the provider's display name, or else the Uri's last path
 * segment.
 */
package app.files

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/** Copies the content behind a picked [Uri] into the app's cache so it can be read as a [File]. */
object FileUriResolver {

    /** The copy keeps the picked file's display name, so its extension is kept; null when the uri can't be read. */
    @JvmStatic
    fun fromUri(context: Context, uri: Uri): File? {
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: return null
        val input = context.contentResolver.openInputStream(uri) ?: return null
        // Keeping only the last name part means "a/b.pdf" is saved as "b.pdf" directly in
        // cacheDir. A later file with the same name overwrites the earlier copy.
        val file = File(context.cacheDir, File(name).name)
        // Both streams are closed by use, even when the copy throws.
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
