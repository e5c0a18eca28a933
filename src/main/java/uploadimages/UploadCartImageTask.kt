package uploadimages

import android.content.Context
import app.media.ImageCompressor
import com.elmerio.features.store.cart.subControllers.UploadImagesSheetFragment
import com.elmerio.models.ImageModel
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Runs once an image is picked on the cart's upload-images sheet: compresses it, keeps the
 * compressed file on the sheet and shows it in the first row of the sheet's image list.
 * A picked file that could not be read (null) is skipped.
 */
class UploadCartImageTask(
    private val context: Context,
    private val file: File?,
    private val fragment: UploadImagesSheetFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val compressedImageFile = ImageCompressor.compress(context, file ?: return)
        fragment.cameraFile = compressedImageFile
        fragment.cameraFilePath = compressedImageFile.name
        val adapter = fragment.imageAdapter
        (adapter.images[0] as ImageModel).url = fragment.cameraFile?.path
        // Only the first row is redrawn, not the whole list.
        adapter.notifyItemChanged(0)
    }
}
