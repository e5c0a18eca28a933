package com.elmerio.features.store.cart.subControllers

import app.base.ui.ShowLoader as ShowLoaderAction
import app.base.ui.ParcelableBase as ViewAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.RecyclerCardBindingBase
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import contracts.WebViewFileResultContract
import decorations.SpacingItemDecoration
import app.ui.handlers.ActionHandler
import app.forms.ImageUploadAdapter
import viewutils.ViewUtils
import java.io.File
import androidx.lifecycle.lifecycleScope
import app.files.FileUriResolver
import kotlinx.coroutines.launch
import uploadimages.UploadCartImageTask

class UploadImagesSheetFragment : Hilt_UploadImagesSheetFragment<RecyclerCardBindingBase, CartViewModel>() {

    private val sheetViewModel: CartViewModel by viewModels()
    override fun getViewModel(): CartViewModel = sheetViewModel

    lateinit var languageWords: LanguageWords
    /**
     * Zero unless the caller sets a limit.
     */
    var maxFileSize: Long = 0

    var onDone: (() -> Unit)? = null;

    /** The cart line whose image is uploaded. */
    var image_url_tv: Long = 0

    var cameraFile: File? = null
    var cameraFilePath: String? = null

    val selectedImages = arrayListOf<ImageModel?>()
    val imageAdapter = ImageUploadAdapter(false)
    /**
     * The adapter is refreshed from selectedImages (a picked image then fills the first cell), so only images
     * already in that list are shown.
     */
    val pickImagesLauncher = registerForActivityResult(WebViewFileResultContract()) {
        imageAdapter.updateImages(selectedImages)
        // A picked image is copied in, compressed and shown in the first cell (UploadCartImageTask).
        it?.firstOrNull()?.let { uri -> context?.let { ctx -> lifecycleScope.launch(block = UploadCartImageTask(ctx, FileUriResolver.fromUri(ctx, uri), this, null)) } }
    }

    override fun onFirstViewCreated() = binding?.run {
        actionButton.setOnClickListener {
            // The picked image goes to the server as this cart line's image; the owner then reloads
            // its cart and the sheet closes.
            sheetViewModel.collectSafely(sheetViewModel.cartRepository.uploadImage(image_url_tv, cameraFile, cameraFilePath ?: "", null), { onDone?.invoke(); dismiss() })
        }

        recyclerView.adapter = imageAdapter

        // 8dp vertical spacing is converted to pixels for the current screen density.
        recyclerView
            .addItemDecoration(
                SpacingItemDecoration(
                    vertical = ViewUtils.dpToPx(8f)
                )
            )

        imageAdapter.run {
            onAddClick = {
                pickImagesLauncher.launch(null)
            }
            onRemoveClick = {
            }
            // Shows the current selection at once, including an empty list, which leaves just the
            // add control.
            updateImages(selectedImages)
        }

    }.run {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RecyclerCardBindingBase {
        return RecyclerCardBindingBase.inflate(inflater, parent, false).also {
            it.mLanguageWords = languageWords
        }
    }

    /**
     * The base handling runs first; ShowLoaderAction toggles the button loader, and an
     * ActionHandler action ends the flow by calling onDone and then closing the sheet.
     */
    override fun onAction(action: ViewAction) {
        super.onAction(action)
        when(action) {
            is ShowLoaderAction -> {
                binding?.actionButton?.setLoading(action.showLoader, true)
            }
            is ActionHandler -> {
                onDone?.invoke()
                dismiss()
            }
        }
    }
}
