/*
 * Turns gifting network responses into delegate events. Kind 0 reads a redirect URL from an order
 * response and fires OnGiftingOrderSuccess. Other kinds read an uploaded image URL and fire
 * OnGiftingImageSelected.
 */
package app.gifting

import com.google.gson.JsonObject
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemViewModel
import com.elmerio.models.ResponseModel

class GiftingResponseHandler(
    private val viewModel: GiftingSystemViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val jsonObject : JsonObject = data as JsonObject
                val url = jsonObject.get("redirect").asString
                viewModel.runDelegate(OnGiftingOrderSuccess(url))
            }
            else -> {
                val responseModel : ResponseModel<*> = data as ResponseModel<*>
                val json = responseModel.data as JsonObject?
                if(json != null && json.has("url")){
                    val url = (responseModel.data as JsonObject).get("url")?.asString
                    viewModel.runDelegate(OnGiftingImageSelected(url))
                }
            }
        }
    }
}
