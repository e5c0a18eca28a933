/*
 * Runs the upload sheet's actions: variant 0 opens the image picker, and any other variant clears
 * the chosen image.
 */
package app.store.sheets

import com.elmerio.features.store.cart.subControllers.UploadImagesSheetFragment
import com.elmerio.models.ImageModel
import app.core2.createImagePickIntent
import kotlin.jvm.internal.Lambda

class UploadImagesSheetAction(
    val fragment: UploadImagesSheetFragment,
    val variant: Int,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        when (variant) {
            // The launcher is passed only the type of a fresh pick intent.
            0 -> fragment.pickImagesLauncher.launch(createImagePickIntent().type)
            else -> {
                // Undoes what UploadImageCoroutine set: the first slot's URL and both camera
                // fields become null.
                fragment.imageAdapter.let {
                    (it.images[0] as ImageModel).url = null
                    it.notifyItemChanged(0)
                }
                fragment.cameraFile = null
                fragment.cameraFilePath = null
            }
        }
    }
}
