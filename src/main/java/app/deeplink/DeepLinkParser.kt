/*
 * Turns an incoming Intent's data URI into a DeepLinking model for MainActivity, or returns null
 * when nothing matches. Each URI is first recorded as a Sentry breadcrumb. It is then tested
 * against an ordered chain of checks: checkout, UTM parameters, rating, gift, and finally
 * path-shape rules that derive a type and id from the path segments. Earlier branches win, so a
 * URI containing "checkout" anywhere is never read as a product. The UTM and gift branches build
 * no model at all; they change global AppTheme settings or start another activity.
 */
@file:JvmName("DeepLinkParser")

package app.deeplink

import android.content.Intent
import android.net.Uri
import app.core2.AppTheme
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.DeepLinking
import io.sentry.Breadcrumb
import io.sentry.Sentry

/**
 * Returns null for a null intent or an intent without data. Otherwise the result stays null unless
 * a branch assigns it.
 */
fun MainActivity.parse(intent: Intent?): DeepLinking? {
    var model: DeepLinking? = null
    val data = intent?.data
    if (intent != null && data != null) {
        val dataString = intent.dataString ?: ""
        val crumb = Breadcrumb().apply {
            this.message = dataString
            this.category = "DeepLinking"
        }
        Sentry.getCurrentHub().addBreadcrumb(crumb)

        // Matches "checkout" anywhere in the full URI string, including host and query, not only
        // the path. decodeId is the last path segment, or empty when the path has none.
        if (intent.dataString?.contains("checkout") == true) {
            model = DeepLinking(
                type = DeepLinking.DeepLinkType.Checkout,
                checkoutUrl = intent.dataString.toString(),
                decodeId = data.pathSegments.toList().lastOrNull() ?: ""
            )
        } else if ((data.queryParameterNames.contains("utm_source") && data.queryParameterNames.contains(
                "utm_campaign"
            ))
        ) {
            // Both parameters must be present to reach this branch. Their values are written to
            // app-wide AppTheme settings and the method returns null.
            AppTheme.appLanguage = data.getQueryParameter("utm_source")
            AppTheme.appCurrency = data.getQueryParameter("utm_campaign")
        } else if (data.pathSegments.contains("check_rating")) {
            // check_rating is tested before rating, so a path holding both segments takes its
            // value from the "c" query parameter instead of a numeric last segment.
            model = DeepLinking(
                type = DeepLinking.DeepLinkType.RatingDetails,
                decodeId = data.getQueryParameter("c") ?: ""
            )

        } else if (data.pathSegments.contains("rating")) {
            // For example, /rating/42 gives id 42. /rating/abc fails to parse and leaves the
            // result null.
            val ratingId = data.pathSegments.last().toLongOrNull()
            if (ratingId != null)
                model = DeepLinking(
                    type = DeepLinking.DeepLinkType.RatingDetails,
                    id = ratingId
                )
        } else if (intent.dataString?.contains("gift") == true
            || data.pathSegments.contains("gift")
        ) {
            // The same URI is reopened with ACTION_VIEW. Any failure to start it is caught and
            // printed, and this branch returns null.
            val link = intent.dataString.toString()
            // Shadows the intent parameter for the rest of this branch.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(link)
            try {
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // check product details , category details ..etc
        } else {
            val segments = data.pathSegments.toList()
            // a path containing "/p/" marks a page link
            val isContainsRouteSp = data.path?.contains("/p/") == true
            // a segment containing "tags" marks a tags link
            val isContainsTagSp = data.pathSegments.firstOrNull { it.contains("tags") } != null
            // a segment containing "category" marks a category link
            val isCategory = data.pathSegments.firstOrNull { it.contains("category") } != null
            // Keeps offers and cart paths out of the short-path product rule below. Those paths
            // are handled by later branches.
            val isPlainRoute = !segments.contains("offers") && !segments.contains("cart")
            // Short paths qualify even without a marker: one segment, or two segments where the
            // first has at most three characters. For example, /ab/shoe-x becomes ProductDetails
            // with decodeId "shoe-x".
            if (isCategory || isContainsRouteSp || isContainsTagSp || ((segments.size == 1 || (segments.size == 2 && segments[0].length <= 3)) && isPlainRoute)) {
                // When several markers are present, category wins over page, page over tags, and
                // tags over product.
                val type =
                    if (isCategory) DeepLinking.DeepLinkType.Category
                    else if (isContainsRouteSp) DeepLinking.DeepLinkType.Page
                    else if (isContainsTagSp) DeepLinking.DeepLinkType.Tags
                    else DeepLinking.DeepLinkType.ProductDetails

                model = DeepLinking(
                    type = type,
                    decodeId = segments.last()
                )
            } else if (data.pathSegments.contains("brands")) {
                // A non-numeric or missing last segment falls back to id 0, so this branch always
                // yields a model.
                model = DeepLinking(
                    type = DeepLinking.DeepLinkType.Brand,
                    id = segments.lastOrNull()?.toLongOrNull() ?: 0
                )
            } else if (data.pathSegments.contains("redirect") && data.pathSegments.contains("cart")) {
                // Reached only when both redirect and cart are segments; the cart check above
                // keeps such paths out of the short-path rule.
                model = DeepLinking(
                    type = DeepLinking.DeepLinkType.Cart,
                    decodeId = segments.last()
                )
            } else {
                // the type follows from the first letter of the last path segment
                segments.lastOrNull()?.let { lastSegment ->
                    val linking = when (lastSegment == "offers") {
                        // A last segment of exactly "offers" yields an Offers model with no id.
                        true ->
                            DeepLinking(
                                type = DeepLinking.DeepLinkType.Offers
                            )

                        false ->
                            when (lastSegment.first().lowercaseChar().toString()) {
                                "t" -> {
                                    // Skips the first four characters. "tabc12" yields category id
                                    // 12; a non-numeric remainder yields null.
                                    val catDeepLinkId = lastSegment.drop(4).toLongOrNull()
                                    catDeepLinkId?.let { catID ->
                                        DeepLinking(
                                            type = DeepLinking.DeepLinkType.Category,
                                            id = catID
                                        )
                                    }
                                }

                                "p" -> {
                                    // "page" may appear anywhere in the segment. "page-7" drops
                                    // five characters to "7" and gives Page id 7.
                                    if (lastSegment.contains("page")) {
                                        val pageDeepLinkId =
                                            lastSegment.drop(5).toLongOrNull()
                                        pageDeepLinkId?.let { pageID ->
                                            DeepLinking(
                                                type = DeepLinking.DeepLinkType.Page,
                                                id = pageID
                                            )
                                        }
                                    } else {
                                        // For example, "p88" becomes ProductDetails id 88.
                                        val productDeepLinkId =
                                            lastSegment.substring(1).toLongOrNull()
                                        productDeepLinkId?.let { productID ->
                                            DeepLinking(
                                                type = DeepLinking.DeepLinkType.ProductDetails,
                                                id = productID
                                            )
                                        }
                                    }
                                }

                                "c" -> {
                                    // For example, "c12" becomes Category id 12.
                                    val deepLinkId =
                                        lastSegment.substring(1).toLongOrNull()
                                    deepLinkId?.let { catId ->
                                        DeepLinking(
                                            type = DeepLinking.DeepLinkType.Category,
                                            id = catId
                                        )
                                    }
                                }

                                "b" -> {
                                    // Skips the first six characters. "brand-5" becomes "5" and
                                    // gives Brand id 5.
                                    val deepLinkId = lastSegment.drop(6).toLongOrNull()
                                    deepLinkId?.let { catId ->
                                        DeepLinking(
                                            type = DeepLinking.DeepLinkType.Brand,
                                            id = catId
                                        )
                                    }
                                }

                                else -> null
                            }
                    }
                    // A null result from the letter rules leaves the result null, since no earlier
                    // branch set it on this path.
                    model = linking ?: model
                }
            }
        }
    }
    return model
}
