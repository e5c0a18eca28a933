/*
 * Reports the absolute path of fileName inside the directory when any page range was written.
 * Otherwise it reports null.
 */
package app.print

import android.print.PageRange
import android.print.PrintDocumentAdapter
import java.io.File

internal class WriteFinishCallback(
    private val file: File,
    private val fileName: String,
    private val callback: (String?) -> Unit
) : PrintDocumentAdapter.WriteResultCallback() {
    override fun onWriteFinished(pages: Array<PageRange>) {
        super.onWriteFinished(pages)
        // An empty pages array counts as no output.
        if (pages.isNotEmpty()) {
            val outputFile = File(file, fileName)
            callback(outputFile.absolutePath)
        } else {
            callback(null)
        }
    }
}
