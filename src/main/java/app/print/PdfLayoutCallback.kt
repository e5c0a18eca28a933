/*
 * Runs after the print layout finishes. It creates the output directory and file, opens the file
 * for reading and writing, and asks the adapter to write every page into it. WriteFinishCallback
 * later reports the path, or null when nothing was written.
 */
package app.print

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.util.Log
import java.io.File

internal class PdfLayoutCallback(
    private val adapter: PrintDocumentAdapter,
    private val printContext: PrintContext,
    private val directory: File,
    private val fileName: String,
    private val callback: (String?) -> Unit
) : PrintDocumentAdapter.LayoutResultCallback() {
    override fun onLayoutFinished(info: PrintDocumentInfo, changed: Boolean) {
        // All pages are requested whatever the layout info reports.
        val pageRanges = arrayOf(PageRange.ALL_PAGES)

        if (!directory.exists()) {
            // The result of mkdirs is not checked. If it fails, the file creation below throws and
            // ends in the catch.
            directory.mkdirs()
        }

        // On any failure the error is logged and the caller is told there is no output path.
        val fileDescriptor = try {
            // createNewFile returns false without throwing when the file already exists, so an
            // existing file is opened and reused.
            val file = File(directory, fileName).apply { createNewFile() }
            ParcelFileDescriptor.open(
                file,
                ParcelFileDescriptor.MODE_READ_WRITE
            )
        } catch (exception: Exception) {
            Log.e(PrintContext.TAG, "Failed to open ParcelFileDescriptor", exception)
            callback(null)
            return
        }

        // The write uses a new CancellationSignal that is not linked to any caller.
        adapter.onWrite(
            pageRanges,
            fileDescriptor,
            CancellationSignal(),
            WriteFinishCallback(directory, fileName, callback)
        )
    }
}
