/*
 * Reads a product group sheet's arguments: a cart flag and the list of products in the group.
 */
package app.productdetails.ui

import android.os.Build
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.models.ProductDetails

inline val isFromCart: (ProductGroupSheetFragment) -> Boolean
    get() = { it.arguments?.getBoolean("is_from_cart") as Boolean }

inline val consistedProducts: (ProductGroupSheetFragment) -> ArrayList<ProductDetails>?
    get() = {
        it.arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= 33)
                // Null when there are no arguments or no list under the key; API 33 and up use the
                // typed overload.
                arguments.getParcelableArrayList("consisted_products", ProductDetails::class.java)
            else
                arguments.getParcelableArrayList<ProductDetails>("consisted_products")
        }
    }
