/*
 * Routes the result of one product details request to the view model, with kind choosing both how
 * the untyped value is cast and which event or action is sent. Kinds 1, 5, 7 and unknown kinds
 * read a ResponseModel, 2 to 4 a list response, 0 a number and 6 a BaseModel; the helpers switch
 * on kind again to pick the event.
 */
package app.productdetails

import app.base.ui.ShowSuccessMessage
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.GenerateCart
import com.elmerio.models.GiftModel

// The results arrive untyped, so the response models are read with any data type.
private typealias ResponseModel = com.elmerio.models.ResponseModel<*>
/**
 * Nothing as the element type lets the same list go to the List-taking constructors of
 * MaybeYouLikeProducts, ProductComments and ProductOffers.
 */
private typealias ResponseListModel = com.elmerio.models.ResponseListModel<Nothing>

// kind selects which request's result this callback handles
class ProductDetailsResponseHandler(
    private val viewModel: ProductDetailsViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.run {
                // Kind 0: the numeric value is converted to Long and passed to GenerateCart as a
                // quick cart, which is saved before QuickCartGenerated is delegated.
                cartShared.saveCart(
                    GenerateCart(
                        (value as Number).toLong(),
                        isQuickCart = true
                    )
                )
                runDelegate(QuickCartGenerated)
            }

            1 -> handleResponse(value as ResponseModel)
            2 -> handleListResponse(value as ResponseListModel)
            3 -> handleListResponse(value as ResponseListModel)
            4 -> handleListResponse(value as ResponseListModel)
            5 -> handleResponse(value as ResponseModel)
            6 -> viewModel.run {
                // Kind 6 takes a BaseModel, not a response wrapper, and shows its message before
                // delegating CellType.
                runAction(ShowSuccessMessage((value as BaseModel).message))
                runDelegate(CellType)
            }

            7 -> handleResponse(value as ResponseModel)
            else -> handleResponse(value as ResponseModel)
        }
    }

    private fun handleResponse(response: ResponseModel) {
        when (kind) {
            // Kind 1: null data skips the delegate, so no GiftInformation event is sent.
            1 -> (response.data as GiftModel?)?.let { g ->
                viewModel.runDelegate(
                    GiftInformation(g.giftImages, g.giftTexts)
                )
            }

            5 -> viewModel.runAction(
                ShowSuccessMessage((response.data as BaseModel?)?.message)
            )

            7 -> viewModel.run {
                runAction(
                    ShowSuccessMessage(response.message)
                )
                // Kind 7 shows the response's own message, while kind 5 shows the message inside
                // data; the file path falls back to an empty string when data or the filePath
                // entry is missing.
                runDelegate(OnUploadFileSuccess((response.data as com.google.gson.o_2?)?.m("filePath")?.e() ?: ""))
            }

            else -> viewModel.run {
                runDelegate(OnUploadImageOptionSuccess((response.data as com.google.gson.o_2?)?.m("filePath")?.e() ?: ""))
            }
        }
    }

    private fun handleListResponse(response: ResponseListModel) {
        when (kind) {
            2 -> viewModel.runDelegate(
                MaybeYouLikeProducts(response.data ?: ArrayList())
            )

            3 -> viewModel.runDelegate(
                ProductComments(response.data ?: ArrayList())
            )

            else -> viewModel.runDelegate(
                ProductOffers(response.data ?: ArrayList())
            )
        }
    }
}
