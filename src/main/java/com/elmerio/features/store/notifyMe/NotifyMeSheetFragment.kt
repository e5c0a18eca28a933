/*
 * A sheet that asks to be told when a product is available again. It reads the notify model, the
 * product id and the quantity from its arguments, and shows the email and phone fields only for
 * the channels the model turns on. Submitting goes through a ViewClickDispatcher, and tapping the
 * title closes the sheet. Actions from the view model toggle the submit button's loader, dismiss
 * the sheet, or are passed on.
 */
package com.elmerio.features.store.notifyMe

import notifyme.NotifyModelArgument
import app.base.ui.ParcelableBase as ProductDetailsViewType
import app.base.ui.ShowLoader as ShowLoaderAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ContactInfoBinding as SheetFragmentNotifiyMeBinding
import javax.inject.Inject
import notifyme.NotifyMeAction as DismissAction
import app.core2.setOnSafeClickListener
import app.click.ViewClickDispatcher

@AndroidEntryPoint
class NotifyMeSheetFragment :
    Hilt_NotifyMeSheetFragment<SheetFragmentNotifiyMeBinding, NotifyMeSheetViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Renamed so the property's getter does not clash on the JVM with the overridden
     * getViewModel().
     */
    @get:JvmName("screenViewModel")
    val viewModel: NotifyMeSheetViewModel by viewModels()
    override fun getViewModel() = viewModel

    override fun onAction(action: ProductDetailsViewType) {
        when (action) {
            is ShowLoaderAction -> binding?.apply {
                submitButton.setLoading(action.showLoader, true)
            }
            is DismissAction -> dismiss()
            // The server's message (ShowSuccessMessage) goes on to the activity, which shows it.
            else -> sendMainAction(action)
        }
    }

    /**
     * Read on first use, from the "notify_model" argument the store shell sets
     * (a default one when it is missing).
     */
    internal val availabilityNotify by lazy {
        NotifyModelArgument(this).invoke()
    }
    /**
     * requireArguments throws if the fragment has no arguments, and a missing key reads as 0 here
     * and in quantity.
     */
    internal val productId by lazy { requireArguments().getLong("product_id") }
    internal val quantity by lazy { requireArguments().getInt("quantity") }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SheetFragmentNotifiyMeBinding =
        SheetFragmentNotifiyMeBinding.inflate(inflater, parent, false).also {
            it.languageWords = languageWords
        }

    override fun onFirstViewCreated() {

        binding?.apply {
            // Comparing with true means a null flag hides the field, the same as false.
            emailField.isVisible = availabilityNotify.email == true
            phoneField.isVisible = availabilityNotify.sms == true
            titleText.setOnSafeClickListener {
                dismiss()
            }
            // A plain click listener lets repeated taps send repeated requests.
            submitButton.setOnClickListener(ViewClickDispatcher(14, this, this@NotifyMeSheetFragment))
        }

    }
}
