package files

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * Stands in for the image compressor library's default compression: the file is copied into the cache,
 * scaled down to at most 612x816 and written as JPEG at quality 80.
 */
class FileProcessor {
  fun process(context: Context, file: File): File {
    val result = File(context.cacheDir, "compressor" + File.separator + file.name)
    result.parentFile?.mkdirs()
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(file.absolutePath, bounds)
    var sample = 1
    while (bounds.outHeight / (sample * 2) >= 816 && bounds.outWidth / (sample * 2) >= 612) sample *= 2
    val bitmap = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
      ?: return file.copyTo(result, true)
    // The bitmap is written without the EXIF-based rotation that the library's default compression
    // applies first.
    result.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
    return result
  }

  companion object {
    @JvmField
    val DEFAULT = FileProcessor()
  }
}
