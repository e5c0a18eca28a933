/*
 * Dispatches one-argument callbacks of the product details screen: the flag fixed at construction
 * picks a case, which casts p1 to the type that case expects and returns Unit. The cases cover
 * upload progress, cart fetching, navigation, the image picker, several bottom sheets, posting
 * comments, removing comments locally and reporting comments. Some cases are linked to each other:
 * ProductDetailsActivityResultListener feeds its upload progress into case 0, and a confirmed
 * report runs case 11 to drop the reported comment.
 */
package app.productdetails

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.core2.createImagePickIntent
import app.norneria.UserLoginRequired
import app.productscategory.events.ProductsCategoryBundleFactory
import com.elmerio.aloyayri.R
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import com.elmerio.models.Brand
import com.elmerio.models.Comment
import com.elmerio.models.Product
import com.elmerio.models.Tag
import com.elmerio.utils.ElmerioKeys
import compose.lifecycle.QuantityChangeListener
import kotlin.jvm.internal.Lambda
import navargs.BlogTagArgs

/**
 * One-argument callbacks of the product details screen, selected by [flag].
 */
class ProductDetailsLambda1(val fragment: ProductDetailsFragment, flagInt: Int) :
    (Any?) -> Any,
    Lambda<Any>(1) {

    val flag: Int = flagInt

    override fun invoke(p1: Any?): Any {
        // A p1 of the wrong type for the selected case throws ClassCastException.
        when (flag) {
            0 -> {
                val type = p1 as Int
                // The progress is tagged with mainImageId, the image that
                // ProductDetailsActivityResultListener uploads for its non-zero request type.
                fragment.adapter.onUploadProgress?.invoke(type, fragment.mainImageId)
                return Unit
            }

            1 -> {
                val view = p1 as View
                if (fragment.userShared.isLoggedIn()) {
                    // This is true only when the progress view is present and hidden, so the cart
                    // is fetched only while no progress shows, and the result goes to
                    // ProductDetailsResponseHandler with 0.
                    val isLoading = fragment.binding?.progress?.isVisible?.not() ?: false
                    if (isLoading)
                        with(fragment.viewModel) {
                            collectSafely(
                                flow = cartRepository.fetchCart(),
                                onSuccess = ProductDetailsResponseHandler(this, 0)
                            )
                        }
                } else fragment.sendMainAction(UserLoginRequired)
                return Unit
            }

            2 -> {
                val product = p1 as Product
                fragment.navigateToProductDetails(product)
                return Unit
            }

            3 -> {
                val imageId = p1 as Long
                // The id is stored before the picker opens; ProductDetailsActivityResultListener
                // with request type 0 uploads its file under galleryImageId.
                fragment.galleryImageId = imageId
                fragment.contentLauncher.launch(createImagePickIntent())
                return Unit
            }

            4 -> {
                val toVendorCard = p1 as Boolean
                MoreProductDetailsSheetFragment()
                    .apply {
                        // The sheet's arguments combine the current product details with
                        // toVendorCard.
                        arguments =
                            app.store.sheets.GeneralDispatcher.buildProductDetailsArgs(
                                fragment.productDetails,
                                toVendorCard
                            )
                    }
                    .show(
                        fragment.childFragmentManager,
                        "MoreProductDetailsSheetFragment"
                    )
                return Unit
            }

            5 -> {
                // A null list opens no sheet; otherwise the group sheet receives the list and
                // false.
                val products = p1 as ArrayList<Product>?
                products?.let { list ->
                    ProductGroupSheetFragment().run {
                        arguments = app.productgroup.ProductGroupArgs.newArguments(
                            list,
                            false
                        )
                        show(fragment.childFragmentManager, "ProductGroupSheetFragment")
                    }
                }
                return Unit
            }

            6 -> {
                val postId = p1 as Long?
                val colorSheet = SelectColorBottomSheetFragment()
                // The sheet starts from the value of the first cached selected option that
                // isColor, and hex_color is null when there is none. Unlike the other sheets here,
                // it is shown on parentFragmentManager.
                val initialColor =
                    fragment.productDetails.cachedSelectedOptions.firstOrNull { it.isColor() }?.value as String?
                colorSheet.apply {
                    arguments = bundleOf("hex_color" to initialColor)
                    // Colour picks are handled by a QuantityChangeListener that holds the
                    // fragment, postId, this sheet and 23.
                    onColorSelected = QuantityChangeListener(
                        fragment,
                        postId,
                        colorSheet,
                        23
                    )
                }.show(fragment.parentFragmentManager, "SelectColorFragment")
                return Unit
            }

            7 -> {
                val optionId = p1 as Long?
                fragment.adapter.onOptionReset?.invoke(optionId)
                // This is called after the reset callback and passes the adapter's own product,
                // not the cached product details.
                fragment.adapter.onProductChanged?.invoke(fragment.adapter.product)
                return Unit
            }

            8 -> {
                val brand = p1 as Brand
                fragment.navigate(
                    R.id.action_global_brandDetailsFragment,
                    bundleOf(ElmerioKeys.BRAND to brand)
                )
                return Unit
            }

            9 -> {
                val tag = p1 as Tag
                // The category screen is opened by the tag's name and id together with the
                // fragment's language words; the other builder arguments are null or false.
                fragment.navigate(
                    R.id.action_global_productsCategoryFragment,
                    ProductsCategoryBundleFactory.buildArguments(
                        tag.name,
                        null,
                        null,
                        null,
                        tag.id,
                        fragment.languageWords,
                        false
                    )
                )
                return Unit
            }

            10 -> {
                val body = p1 as String
                // Posts the comment text for the current product; the view model collects the flow
                // and sends its success to ProductDetailsResponseHandler with 5.
                with(fragment.viewModel) {
                    collectSafely(
                        flow = productsRepository.addComment(
                            fragment.productDetails.id,
                            body
                        ),
                        onSuccess = ProductDetailsResponseHandler(this, 5)
                    )
                }
                return Unit
            }

            11 -> {
                val commentId = p1 as Long
                // Removes every comment with this id from the cached list in place; if the list is
                // null, nothing is removed and the adapter receives an empty list.
                with(fragment.productDetails.comments) {
                    this?.removeIf { comment: Comment -> comment.id == commentId }
                }
                fragment.adapter.updateComments(fragment.productDetails.comments ?: ArrayList())
                return Unit
            }

            else -> {
                // Every flag not handled above, including negative flags, lands here.
                val commentId = p1 as Long
                if (fragment.userShared.isLoggedIn()) {
                    ReportCommentSheetFragment().apply {
                        arguments = BlogTagArgs.commentArgs(commentId)
                        // Once a report is confirmed, case 11 removes the comment from the cached
                        // list and refreshes the adapter.
                        onReportConfirmed = { ProductDetailsLambda1(fragment, 11)(it) }
                    }.show(
                        fragment.childFragmentManager,
                        "ReportCommentSheetFragment"
                    )
                } else fragment.sendMainAction(UserLoginRequired)
                return Unit
            }
        }
    }


}
