package productoptions

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.models.ProductDetails

/** Arguments of ProductOptionSheetFragment, under the keys it reads. */
fun productOptionArgs(product: ProductDetails, isFromCart: Boolean): Bundle =
    bundleOf("product" to product, "isFromCart" to isFromCart)
