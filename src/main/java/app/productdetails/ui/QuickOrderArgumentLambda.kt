/*
 * Reads the quick checkout model from a quick order sheet's arguments, picking the Parcelable call
 * by API level.
 */
package app.productdetails.ui

import android.os.Build
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.models.AppSetting

inline fun getQuickOrderModel(fragment: QuickOrderSheetFragment): AppSetting.QuickCheckout? {
    val m = fragment.arguments?.let { arguments ->
        if (Build.VERSION.SDK_INT >= 33)
            arguments.getParcelable("quick_order_model", AppSetting.QuickCheckout::class.java)
        else
            arguments.getParcelable<AppSetting.QuickCheckout>("quick_order_model")
    }

    // Missing arguments or entry give a default-constructed model, so the result is never null.
    return m ?: AppSetting.QuickCheckout()
}
