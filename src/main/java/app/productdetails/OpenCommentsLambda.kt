/*
 * Opens the product's comments when invoked, choosing by the app's product details style: a bottom
 * sheet for the new design, otherwise navigation to the full comments screen.
 */
package app.productdetails

import androidx.core.os.bundleOf
import app.core2.AppTheme
import com.elmerio.aloyayri.R
import com.elmerio.features.store.allComments.AllCommentsFragment
import com.elmerio.features.store.allComments.subControllers.AllCommentsSheetFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.models.appArchitecture.ComponentsStyle

class OpenCommentsLambda(private val fragment: ProductDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        if (AppTheme.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.NewDesign) {
            // The sheet gets the whole product besides its id and is hosted by the details
            // fragment's child fragment manager.
            AllCommentsSheetFragment().apply { arguments = bundleOf("is_product" to true, "itemId" to fragment.productDetails.id, "product_details" to fragment.productDetails) }.show(fragment.childFragmentManager, "AllCommentsSheetFragment")

        } else {
            AllCommentsFragment.DEFAULT_INDEX
            // The title comes from the comments block of the language words; a missing title key
            // passes null.
            val title = (fragment.languageWords.blocks.comments as HashMap<String, String>)["title"]
            fragment.navigate(R.id.action_global_allCommentsFragment, bundleOf("itemId" to fragment.productDetails.id, "title" to title, "is_product" to true))

        }
    }
}
