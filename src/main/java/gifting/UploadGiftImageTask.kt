/*
 * A suspend lambda object that is launched after an image is picked. It compresses the file and
 * hands the result to the gifting sheet's upload.
 */
package gifting

import android.content.Context
import app.media.ImageCompressor
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Runs once a gift image is picked: compresses it and uploads it through the gifting sheet, which
 * shows the uploaded image when the URL comes back.
 * A picked file that could not be read (null) is skipped.
 */
class UploadGiftImageTask(
    private val context: Context,
    private val file: File?,
    private val fragment: GiftingSystemSheetFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // file ?: return leaves before compressing, so a null file starts no upload; the sheet
        // only gets a compressed file, never the original one.
        fragment.uploadImage(file = ImageCompressor.compress(context, file ?: return))
    }
}
