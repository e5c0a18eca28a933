/*
 * Shows a quick-order form as a sheet over the product details screen, filled from the quick
 * checkout model found for this fragment. Once the view exists, onFirstViewCreated copies that
 * model's title, subtitle and button text into the binding and hands submit clicks to a
 * ViewClickDispatcher. Actions from the view model come back through onAction, which either
 * toggles the submit button's loader or closes the sheet.
 */
package com.elmerio.features.store.productDetails.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.ComponentsStyle
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ContactFormBinding2 as ContactFormBinding
import javax.inject.Inject
import app.callbacks.ArgumentLambda
import app.click.ViewClickDispatcher
import app.productdetails.ui.getQuickOrderModel
import sheetevents.OnCloseSheetFragmentAction
import app.base.ui.ParcelableBase as Action
import app.base.ui.ShowLoader as ShowLoaderAction

@AndroidEntryPoint
class QuickOrderSheetFragment :
    Hilt_QuickOrderSheetFragment<ContactFormBinding, ProductDetailsViewModel>() {
    @Inject
    lateinit var languageWords: LanguageWords

    private val productDetailsViewModel by viewModels<ProductDetailsViewModel>()

    companion object {
        const val INITIAL_VALUE = 0
    }
    /**
     * Returns the fragment-scoped ProductDetailsViewModel held in productDetailsViewModel, so the
     * base class and this fragment use one instance.
     */
    override fun getViewModel(): BaseViewModel = productDetailsViewModel

    /**
     * Any other action kind matches no branch and is ignored.
     */
    override fun onAction(action: Action) {
        when(action) {
            is ShowLoaderAction -> binding?.submitButton?.setLoading(action.showLoader, true)
            is OnCloseSheetFragmentAction -> dismiss()
        }
    }

    /**
     * Resolved on first use, which in this file is onFirstViewCreated; the !! throws if no quick
     * order model is found.
     */
    internal val quickCheckoutSetting by lazy { getQuickOrderModel(this)!! }
    internal val loadingState by lazy(ArgumentLambda(this, 27))

    override fun onFirstViewCreated() {
        binding?.apply {
            // Only the exact value 1 counts as required, so a missing data block or any other
            // value leaves the field optional.
            val emailRequired = quickCheckoutSetting.data?.emailRequired == 1L
            // The e-mail hint is marked as optional unless the store requires it
            emailInput.setHint("your@email.com" + if (!emailRequired) {
                this@QuickOrderSheetFragment.languageWords.common.elements["optional"]
            } else {
                ""
            })

            // A missing placeholder gives the button empty text rather than null.
            val buttonText = quickCheckoutSetting.data?.buttonPlaceholder ?: ""
            submitButton.apply {
                text = buttonText
                setOnClickListener(ViewClickDispatcher(17, this@QuickOrderSheetFragment.binding, this@QuickOrderSheetFragment))
            }
            titleTextView.text = quickCheckoutSetting.data?.title
            subtitleTextView.text = quickCheckoutSetting.data?.subTitle
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ContactFormBinding {
        return ContactFormBinding.inflate(inflater, container, false).apply {
            languageWords = this@QuickOrderSheetFragment.languageWords
        }
    }
}
