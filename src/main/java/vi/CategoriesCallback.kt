package vi

import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.models.Product
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Callback of the categories screen; [api] selects what it does: 0 forwards to the
 * search view's QR code handler, 1 opens the given product, any other value searches
 * with the given text.
 */
class CategoriesCallback(private val fragment: CustomDesignCategoriesFragment, val api: Int):Function1<Any?, Unit>,Lambda<Unit>(1) {

		override fun invoke(value: Any?) {
			when (api) {
				// value is ignored here. Nothing happens if the binding, search view or handler is
				// null.
				0 -> fragment.binding?.searchView?.onQrCodeClicked?.invoke()
				// api 1 needs a Product, and any other non-zero api needs a String, or the cast
				// throws.
				1 -> fragment.navigateToProduct(value as Product)
				else -> fragment.viewModel.searchProducts(value as String)
			}
		}
}
