package helpers

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.helpers.FeatureHelper
import com.elmerio.aloyayri.R
import com.elmerio.models.Product

/**
 * Opens the app's own product details screen for [product] from the activity's nav host.
 * [justPreview] callers open it from a list that only previews products; the screen is the same.
 */
fun openNativeProduct(activity: Activity, product: Product, fromCart: Boolean, justPreview: Boolean) {
    val host = (activity as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_activity) as NavHostFragment?
    host?.navController?.navigate(
        R.id.action_global_productDetails,
        FeatureHelper.createProductArgs(product, fromCart)
    )
}
