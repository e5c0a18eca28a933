/*
 * A single-argument click callback whose kind selects the home-page destination: 1 opens a blog
 * article and 2 opens product details. Kind 4 and every kind other than 1 or 2 cast the argument
 * to String? and delegate to the String overload. That overload opens brand details (4), a URL
 * (3), the blogs list (0) or, for any other kind, a page info screen. Both entry points therefore
 * share one routing table.
 */
package app.homepage

import app.core2.openUrl
import app.store.sheets.GeneralDispatcher
import androidx.core.os.bundleOf
import com.elmerio.aloyayri.R
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.models.BlogArticle
import com.elmerio.models.Brand
import com.elmerio.models.Product
import com.elmerio.utils.ElmerioKeys
import navigation.BlogArticleArgs

class HomePageNavigationHandler(
    val fragment: HomePageFragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            4 -> {
                // Handles Brand Clicks
                invoke(p1 as String?)
            }
            1 -> {
                // Handles Blog Article Clicks
                val blog = p1 as BlogArticle
                val action = R.id.action_global_blogArticleFragment

                // A missing id or name becomes an empty string instead of blocking navigation.
                val id = blog.id ?: ""
                val name = blog.name ?: ""

                fragment.navigate(action, BlogArticleArgs.create(name, id))
            }
            2 -> {
                // Handles Product Clicks
                val product = p1 as Product
                fragment.navigateToProductDetails(product)
            }
            else -> {
                // Handles Generic Click (Page Info, URL, Blogs)
                invoke(p1 as String?)
            }
        }
    }

    fun invoke(p1: String?) {
        when (kind) {
            4 -> {
                p1?.let { brandId ->
                    val action = R.id.action_global_brandDetailsFragment

                    // The brand id string must parse as a Long; a non-numeric id throws
                    // NumberFormatException.
                    val args = bundleOf(ElmerioKeys.BRAND to Brand(brandId.toLong()))

                    fragment.navigate(action, args)
                }
            }
            3 -> {
                p1?.let { url ->
                    fragment.context?.let { it.openUrl(url) }
                }
            }
            0 -> {
                // Handle Show All blogs
                val action = R.id.action_global_blogsFragment
                // Unlike the other branches, a null title is not skipped: !! throws
                // NullPointerException.
                val title = p1!!
                val args = bundleOf("arg_title" to title)

                fragment.navigate(action, args)
            }
            else -> {
                // Handle Pages and related Click
                p1?.let { pageRedirection ->
                    val action = R.id.action_global_pageInfoFragment

                    val args = GeneralDispatcher.buildTitledPageArgs("", pageRedirection)

                    fragment.navigate(action, args)
                }
            }
        }
    }
}
