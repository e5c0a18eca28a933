/*
 * Streams a file as an OkHttp request body in 2048-byte chunks. For each chunk read, it posts a
 * ProgressRunnable to a main-looper Handler with the bytes sent so far and the total from
 * File.length, then writes the chunk to the sink.
 */
package app.core2

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileInputStream

internal class FileUploadBody(
    private val file: File,
    @JvmField val callback: (Int) -> Unit
) : RequestBody() {
    private val contentType = "file"

    override fun contentType(): MediaType? = "$contentType/*".toMediaTypeOrNull()
    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val totalBytes = file.length()
        val buffer = ByteArray(2048)

        FileInputStream(file).use { input ->
            val handler = Handler(Looper.getMainLooper())
            var uploaded = 0L
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                // The count posted is the one from before this chunk, so a 5000-byte file posts 0,
                // 2048 and 4096.
                handler.post(ProgressRunnable(this, uploaded, totalBytes))
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
            }
        }
    }
}
