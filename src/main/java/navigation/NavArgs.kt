/*
 * Every builder returns a fresh Bundle, so callers may change it freely; the product builders
 * start from FeatureHelper.createProductArgs with false and add their own keys to that result. The
 * ad variant builds a minimal Product from only id, name and imageUrl as thumbnail, so any other
 * product fields stay at their defaults until the details screen loads them.
 */
package navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import app.helpers.FeatureHelper
import com.elmerio.models.AuthModel
import com.elmerio.models.Product

/**
 * Argument bundles for the screens reached by navigation actions, with the keys those screens
 * read.
 */
object NavArgs {

    /**
     * Arguments of the verification screen: the model the code was sent for, whether the code
     * confirms a signed-in user's new phone or e-mail (true from the contact update screen), and
     * the screen title.
     */
    fun getNavVerificationBundle(authModel: AuthModel, verifyForDelete: Boolean, title: String?): Bundle =
        bundleOf("auth_model" to authModel, "verify_for_delete" to verifyForDelete, "arg_title" to title)

    /** Arguments of the product details screen for the given product. */
    fun getProductIdBundle(product: Product): Bundle = FeatureHelper.createProductArgs(product, false)

    /**
     * Arguments of the product details screen for a product opened from an ad, with the ad's
     * source, product id, page and cart type alongside.
     */
    fun getProductDetailsFromAdsBundle(
        id: Long, source: String?, productId: String?, imageUrl: String?, name: String?, page: String?, cartType: String?
    ): Bundle =
        FeatureHelper.createProductArgs(Product(id = id, name = name, thumbnail = imageUrl), false).apply {
            // putAll overwrites any equal key already in the product args; null values are stored
            // as null entries, not dropped.
            putAll(bundleOf("source" to source, "product_id" to productId, "page" to page, "cart_type" to cartType))
        }
}
