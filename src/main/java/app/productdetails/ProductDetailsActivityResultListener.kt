/*
 * Turns activity results into uploads for the product details screen, with all work launched in
 * the fragment's lifecycleScope so it stops when that lifecycle ends. In mode 0 the returned
 * intent's uri is resolved to a file on the IO dispatcher, compressed, and uploaded through a cart
 * repository flow that the view model collects. Otherwise the uri is resolved, an option-image
 * upload starts with its progress reported through ProductDetailsLambda1, and the adapter is told
 * that a file was attached and the product changed.
 */
package app.productdetails

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.core2.buildFileUploadBody
import app.core2.resolveFile
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import app.files.FileUriResolver
import app.media.ImageCompressor
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Request type 0 handles a picked file result; any other type handles a picked image uri.
 */
class ProductDetailsActivityResultListener(
    val fragment: ProductDetailsFragment,
    val requestType: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (requestType) {
            0 -> {
                // A result of any other type throws ClassCastException here.
                val activityResult = result as ActivityResult
                // If there is no intent, no uri, or the fragment has no context because it is
                // detached, nothing is uploaded.
                activityResult.data?.data?.let { uri ->
                    fragment.context?.let { ctx ->
                        fragment.lifecycleScope.launch {
                            val file = withContext(Dispatchers.IO) { FileUriResolver.fromUri(ctx, uri) } ?: return@launch
                            val compressedFile = ImageCompressor.compress(ctx, file)
                            with(fragment.viewModel) {
                                // galleryImageId is the id that ProductDetailsLambda1 case 3
                                // stores just before it opens the image picker.
                                collectSafely(
                                    flow = cartRepository.uploadAttachment(
                                        fragment.galleryImageId,
                                        compressedFile,
                                        compressedFile.name
                                    ),
                                    onSuccess = ProductDetailsResponseHandler(this, 8)
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                // A null uri skips the upload and both adapter callbacks.
                val uri = result as Uri?
                uri?.let {
                    fragment.lifecycleScope.launch {
                        val file = resolveFile(fragment.context, it, fragment.lifecycleScope)
                        // Progress values are converted with toInt and sent to
                        // ProductDetailsLambda1 case 0, which forwards them to the adapter
                        // together with mainImageId.
                        file?.let { img ->
                            fragment.viewModel.uploadOptionImage(
                                fragment.mainImageId,
                                img,
                                img.name,
                                buildFileUploadBody(
                                    img,
                                    img.name,
                                    { ProductDetailsLambda1(fragment, 0)(it.toInt()) }
                                )
                            )

                            // These callbacks run as soon as uploadOptionImage returns.
                            fragment.adapter.apply {
                                onFileAttached?.invoke(
                                    img,
                                    null,
                                    fragment.mainImageId
                                )
                                onProductChanged?.invoke(product)
                            }
                        }
                    }
                }
            }
        }
    }
}
