/*
 * When the view stub inflates, its view is bound as SettingsItemBaseBinding and given the
 * fragment's language words, and the fragment's availability UI is refreshed. If binding yields
 * null, neither step runs.
 */
package app.productdetails

import android.view.View
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import app.databinding.SettingsItemBaseBinding
import com.elmerio.features.store.productDetails.ProductDetailsFragment

class ProductDetailsViewStubListener(val fragment: ProductDetailsFragment) :
    ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub?, inflated: View?) {
        val binding = DataBindingUtil.bind<SettingsItemBaseBinding>(inflated!!)
        binding?.let { setBinding ->
            setBinding.strings = fragment.languageWords
            fragment.updateAvailabilityUi()
        }
    }
}
