/*
 * Shows a product image's 3D view in a bottom sheet when the image is clicked. The image's 3D URL
 * is passed under "html_body", or an empty string when absent.
 */
package vj

import android.view.View
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment
import com.elmerio.models.ProductDetails
import viewutils.ViewUtils
import android.os.Bundle

/**
 * Opens the 3D image bottom sheet on click
 */
internal class Image3dClickListener(
    private val holder: ProductImageViewHolder,
    private val image: ProductDetails.Image,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val bottomSheet = Image3dBottomSheetFragment().apply {
            arguments = Bundle().apply { putString("html_body", image.threeDImage_url.orEmpty()) }
        }
        // The sheet is shown only when the holder's context resolves to a MainActivity; otherwise
        // the click does nothing.
        ViewUtils.getActivity(holder.binding.root.context)?.let { context ->
            if (context is MainActivity) bottomSheet.show(context.supportFragmentManager, Image3dBottomSheetFragment::class.java.name)
        }
    }
}
