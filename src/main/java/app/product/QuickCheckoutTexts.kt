package app.product

import com.elmerio.models.AppSetting

/** The quick checkout button's text, under the name the product details adapter reads. */
val AppSetting.QuickCheckout.Data.buttonAlertPlaceholder: String?
    get() = buttonPlaceholder
