/*
 * Adapts several RalbeZaFragment callbacks to a plain (Any?) -> Unit function: the action number
 * fixed at construction picks the branch, and each invoke casts its argument to the type that
 * branch expects before acting on the fragment. Branches open the QR code flow, send share or
 * invoice child actions, navigate within R.id.nav_host_store, run a search through the view model,
 * or bind the toolbar to a NavController. An argument of the wrong type throws ClassCastException
 * at the cast.
 */
package app.ralbeza.events

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.blog.OnShareArticle
import com.elmerio.aloyayri.R
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import app.productscategory.events.ProductsCategoryBundleFactory
import com.elmerio.models.Product
import order.events.OnDownloadInvoice

class RalbeZaActionHandler(private val fragment: RalbeZaFragment,private val action: Int): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
            when(action) {
                0 -> {
                    val categories = p1 as ArrayList<*>
                    // Calls onQrCodeClicked only when the binding, the view and the callback are
                    // all non-null.
                    fragment.binding?.categoriesAndSearchView?.onQrCodeClicked?.invoke()
                }
                1 -> {
                    val view = p1 as View
                    fragment.sendChildAction(OnShareArticle(""))
                }
                2 -> {
                    val view = p1 as View
                    fragment.sendChildAction(OnDownloadInvoice(""))
                }
                3 -> {
                    val product = p1 as Product
                    fragment.navigateToProductDetails(product, R.id.nav_host_store)
                }
                4 -> {
                    val text = p1 as String
                    // Passes the text as the third argument to buildArguments, together with the
                    // fragment's languageWords and fetchFromCache set to false.
                    fragment.navigate(
                        R.id.action_global_productsCategoryFragment,
                        ProductsCategoryBundleFactory.buildArguments(null, null, text,
                            words = fragment.languageWords,
                            fetchFromCache = false
                        ),
                        R.id.nav_host_store
                    )
                }
                5 -> {
                    val text = p1 as String
                    fragment.viewModel.search(text)
                }
                6 -> {
                    val view = p1 as View
                    fragment.navigate(
                        R.id.action_global_notificationsFragment,
                        id = R.id.nav_host_store
                    )
                }
                else -> {
                    // Every other action number lands here; the toolbar is bound only if it
                    // exists, and a null controller then throws at the !! assertion.
                    val navController = p1 as NavController?
                    fragment.binding?.toolbar?.let { tb ->
                        tb.setupWithNavController(navController!!, AppBarConfiguration(navController.graph))
                    }
                }
            }

    }



}
