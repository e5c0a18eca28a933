/*
 * Compresses a picked image file, suspending while that runs, and passes the compressed copy to
 * the gifting sheet's uploadImage.
 */
package app.gifting

import android.content.Context
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import java.io.File
import app.media.ImageCompressor

class GiftFileLoader(
    private val context: Context,
    private val file: File,
    private val fragment: GiftingSystemSheetFragment,
) {

    suspend fun load() {
        val compressed: File = ImageCompressor.compress(context, file)
        fragment.uploadImage(file = compressed)
    }
}
