/*
 * Builds the navigation actions the settings tab uses. The shipping price and payment actions
 * carry no arguments. The store information action is a mutable object, and its storeAboutList is
 * put into a fresh Bundle each time arguments is read.
 */
package com.elmerio.features.store.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elmerio.aloyayri.R
import com.elmerio.models.StoreAbout

/**
 * The settings tab's navigation actions.
 */
class SettingsFragmentDirections private constructor() {

    /** Opens the store information screen with [storeAboutList]. */
    class ActionSettingsFragmentToStoreAboutFragment : NavDirections {
        /**
         * Defaults to an empty list, so the target screen gets an empty list rather than none when
         * the caller sets nothing; set it before navigating.
         */
        var storeAboutList: ArrayList<StoreAbout> = ArrayList()
        override val actionId: Int = R.id.action_settingsFragment_to_storeAboutFragment
        override val arguments: Bundle
            get() = Bundle().apply { putParcelableArrayList("storeAboutList", storeAboutList) }
    }

    companion object {
        fun actionSettingsFragmentToShippingPriceFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_shippingPriceFragment)

        fun actionSettingsFragmentToPaymentFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_paymentFragment)

        fun actionSettingsFragmentToStoreAboutFragment() = ActionSettingsFragmentToStoreAboutFragment()
    }
}
