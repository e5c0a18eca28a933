/*
 * Receives the results of the sheet's two pickers, with kind choosing how the result is read. Kind
 * 0 takes an ActivityResult from the image picker, resolves its URI to a file on the IO
 * dispatcher, compresses it and uploads it under fragment.imageId. Any other kind takes a document
 * Uri, resolves it to a file and uploads it under fragment.quantityId, reporting progress through
 * OptionsActionHandler kind 0. It then shows the file in the options view. Both paths run in the
 * fragment's lifecycleScope, and imageId or quantityId must be set before the picker opens.
 */
package app.productoptions.callbacks

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.databinding.CartTotalsBinding
import androidx.lifecycle.lifecycleScope
import app.files.FileUriResolver
import app.media.ImageCompressor
import app.core2.buildFileUploadBody
import app.core2.resolveFile

class ImagePickerResultCallback(
    val fragment: ProductOptionSheetFragment,
    val kind: Int,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        val fragment = this.fragment
        when (this.kind) {
            0 -> {
                val result = result as ActivityResult
                // The Intent's data holds the picked URI; a cancelled pick leaves it null and
                // nothing happens.
                val uri = result.data?.data
                if (uri != null) {
                    val context = fragment.context
                    // A detached fragment has no context, and then the pick is dropped.
                    if (context != null) {
                        // The URI is resolved off the main thread inside the coroutine, before
                        // compression; a URI that cannot be resolved is ignored.
                        fragment.lifecycleScope.launch {
                                val originalFile = withContext(Dispatchers.IO) { FileUriResolver.fromUri(context, uri) } ?: return@launch
                                // Compression runs after withContext returns, so it runs on the
                                // scope's own dispatcher rather than on IO.
                                val file = ImageCompressor.compress(context, originalFile)
                                val viewModel = fragment.getViewModel()
                                // imageId is read when the upload starts, so it is the value
                                // OptionsActionHandler kind 2 stored before opening the picker.
                                viewModel.uploadOptionImage(fragment.imageId, file, file.name)
                            }
                    }
                }
            }

            else -> {
                // A null Uri means the document picker was cancelled.
                val result = result as Uri?
                if (result != null) {
                    val scope = fragment.lifecycleScope
                    scope.launch {
                            // The context is read inside the coroutine and may be null when passed
                            // to resolveFile.
                            val context = fragment.context
                            val file = resolveFile(context, result, fragment.lifecycleScope)
                            if (file != null) {
                                val viewModel = fragment.getViewModel()
                                // The upload body's progress callback routes each value to
                                // OptionsActionHandler kind 0, which updates progress for the same
                                // quantityId.
                                viewModel.uploadOptionFile(
                                    fragment.quantityId,
                                    file,
                                    file.name,
                                    buildFileUploadBody(file, file.name) { progress -> OptionsActionHandler(fragment, 0).invoke(progress) },
                                )
                                // The options view is updated as soon as the upload call returns,
                                // passing null as the second argument.
                                val binding = fragment.binding!! as CartTotalsBinding
                                binding.optionsView.updateOptionFile(file, null, fragment.quantityId)
                            }
                        }
                }
            }
        }
    }
}
