/*
 * Reads back the installment that createArguments stores under INSTALLMENTS, or null when there
 * are no arguments or no entry.
 */
package app.productdetails.ui

import android.os.Build
import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment
import com.elmerio.models.ProductDetails

inline fun getArguments(fragment: InstallmentsBottomSheetFragment): ProductDetails.ServicesBlocks.Installment? =
   fragment.arguments?.let { arguments ->
        if (Build.VERSION.SDK_INT >= 33)
            // API 33 and up use the typed overload; older versions use the untyped call.
            arguments.getParcelable(INSTALLMENTS, ProductDetails.ServicesBlocks.Installment::class.java)
        else
            arguments.getParcelable<ProductDetails.ServicesBlocks.Installment>(INSTALLMENTS)
    }
