/*
 * Reads the parcelable stored under the key quick_order_model from a Bundle, typed as
 * AppSetting.QuickCheckout.
 */
package app.productdetails.ui;

import android.os.Bundle;

import com.elmerio.models.AppSetting;

public abstract class QuickOrderBundleReader {
    public static Object model(Bundle bundle) {
        return bundle.getParcelable("quick_order_model", AppSetting.QuickCheckout.class);
    }
}
