/*
 * Routes clicks for many screens through one OnClickListener, picking the behaviour by the integer
 * _classType given at construction. The two untyped context values _ctx1 and _ctx2 are cast inside
 * each branch to the types that branch expects. Whoever creates a dispatcher must pair each type
 * number with objects of exactly those types, or the click throws ClassCastException. Many
 * branches only forward a model to a nullable callback on a view holder, view or adapter, while
 * others validate form input, switch UI state or call a view model. No state is kept between
 * clicks beyond what the branches write into the passed-in objects.
 */
package app.click

import android.graphics.Color
import android.view.View
import android.view.View.OnClickListener
import androidx.navigation.NavController
import app.brands.BrandViewHolder
import categorylist.GridSettingViewHolder
import categorylist.SideCategoryViewHolder
import app.categories2.BannerCategoryViewHolder
import app.categories2.CategoryViewHolder
import app.categories2.GridCategoryViewHolder
import com.intercom.input.gallery.adapter.ImageViewHolder
import com.intercom.input.gallery.adapter.OnImageClickListener
import com.elmerio.aloyayri.R
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberSheetFragment
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.cart.subControllers.AddCouponSheetFragment
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemViewModel
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.Currency
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.models.StoreAbout
import com.elmerio.models.appArchitecture.SchemaModel
import app.databinding.AbstractPhoneBinding
import app.databinding.AbstractProfileBinding
import app.databinding.ColorPickerDialogBinding
import app.databinding.ContactFormBinding2
import app.databinding.ContactInfoBinding
import app.databinding.FormInputBinding
import app.databinding.OrderRatingBinding
import app.databinding.OrderSummaryBinding
import app.databinding.VerifyCodeBinding
import androidx.customview.widget.Openable as OpenableLayout
import androidx.navigation.ui.AppBarConfiguration as OrderAction
import app.base.ui.ShowErrorMessage as ShowErrorMessageAction
import app.compose.AppTextUtils
import viewutils.ViewUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import app.youtube2.PhotoSliderView
import app.ui3.MessageStyle
import app.productoptions2.ProductOptionArgs
import app.product.ItemsAdapter
import app.product.MediaAdapter
import app.productoptions.MapOptionViewHolder
import productoptions.OptionSelectedCallback
import app.productoptions.OptionValueViewHolder
import app.productoptions.ProductImageViewHolder
import app.rating2.ProductRatingAdapter
import app.search.ProductAdapter
import app.store.LanguageAdapter as SupportedSchemaAdapter
import snackbar.ShareButtonClickListener
import app.adapters.CompositeAdapter as CompositeActionHolder
import app.ratings.MultiTypeAdapter as StoreAboutAdapter
import app.settings.views.TaxNumberView
import pd.showMessage

/**
 * A single class that holds all the dispatching logic, controlled by an integer type.
 */
class ViewClickDispatcher(
    val _classType: Int,
    val _ctx1: Any?,
    val _ctx2: Any?
) : OnClickListener {

    /**
     * Each click runs one branch, and that branch is fixed for the lifetime of this listener
     * because _classType is a constructor value. Values outside 0 to 28, including negative ones,
     * reach the final else branch.
     */
    override fun onClick(view: View) {
        when (_classType) {

            0 -> { // navigate up, opening the drawer on top-level destinations
                val _contextNav = _ctx1 as NavController
                val _orderAction = _ctx2 as OrderAction
                // openableLayout is null when the configuration was built without a drawer, and
                // then only navigateUp is tried.
                val _destinationId = _orderAction.openableLayout

                val _current = _contextNav.currentDestination
                // The drawer opens only when all three hold: a drawer exists, there is a current
                // destination, and that destination is top-level. For example, on a top-level
                // screen with a drawer the click opens the drawer instead of popping the back
                // stack.
                if (_destinationId != null && _current != null && _orderAction.isTopLevelDestination(_current)) {
                    (_destinationId as OpenableLayout).open()
                } else if (!_contextNav.navigateUp()) {
                    // navigateUp returns false when there is nothing to navigate up to, and only
                    // then does the optional fallback listener get a chance to handle the up
                    // action.
                    _orderAction.fallbackOnNavigateUpListener?.onNavigateUp()
                }
            }
            1 -> { // ShareButtonClickListener
                val _parent = _ctx1 as ShareButtonClickListener
                val _original = _ctx2 as View.OnClickListener
                // The wrapped listener runs first, so its action completes before
                // dispatchDismiss(1) is called on the parent.
                _original.onClick(view)
                _parent.dispatchDismiss(1)
            }
            // Both context values are passed to ImageViewHolder.a together with the clicked view,
            // with the listener first and the holder second.
            2 -> {
                ImageViewHolder.a(
                    _ctx1 as OnImageClickListener, _ctx2 as ImageViewHolder, view
                )
            }
            3 -> { // LoginFragment
                val _f = _ctx1 as LoginFragment
                val _binding = _ctx2 as AbstractProfileBinding
                val _vm = _f.viewModel
                // isFirstRun chooses the sign-in source. True reads the phone view's data, false
                // reads the email view's data, and the other view is ignored.
                val _model = if (_f.isFirstRun) {
                    _binding.phoneView.data
                } else {
                    _binding.emailView.getData()
                }
                _vm.requestSignIn(_model)
            }
            4 -> {
                val _self = _ctx1 as VerifyCodeBinding
                val _f = _ctx2 as VerificationFragment
                ViewUtils.hideKeyboard(_self.codeInput)
                // The entered code is written into the fragment's authModel before verifyCode, so
                // the view model receives that object with the new code. The verifyForDelete flag
                // is passed through unchanged.
                _f.authModel.code = _self.codeInput.text.toString()
                _f.viewModel.verifyCode(_f.authModel, _f.verifyForDelete)
            }
            5 -> {
                val _self = _ctx1 as AbstractPhoneBinding
                val _f = _ctx2 as ForceUpdateMobileNumberSheetFragment
                // An invalid number is dropped without any message, so the click has no visible
                // effect.
                if (_self.phoneView.isPhoneValid()) {
                    _f.viewModel.updateMobileNumber(_self.phoneView.data)
                }
            }
            6 -> { // AddCouponSheetFragment
                val _self = _ctx1 as FormInputBinding
                val _f = _ctx2 as AddCouponSheetFragment
                // Only emptiness is checked, not whitespace, so an input of a single space passes
                // and is sent as is.
                val hasValue = _self.mInputField.text.toString().isNotEmpty()
                if (hasValue) {
                    // The callback receives the text before the sheet is dismissed, and with no
                    // callback set the sheet still closes.
                    _f.onCouponApplied?.invoke(_self.mInputField.text.toString())
                    _f.dismiss()
                }
            }
            7 -> { // BrandViewHolder
                val _self = _ctx1 as BrandViewHolder
                val _s = _ctx2 as CustomCategoriesModel.CategorySettings
                // In this and the similar holder and adapter branches below, the null-safe invoke
                // makes the click a no-op when no listener is attached.
                _self.clickListener?.invoke(_s)
            }
            8 -> { // GridSettingViewHolder
                val _self = _ctx1 as GridSettingViewHolder
                val _s = _ctx2 as CustomCategoriesModel.CategorySettings
                _self.onItemClick?.invoke(_s)
            }
            9 -> { // SideCategoryViewHolder
                val _self = _ctx1 as SideCategoryViewHolder
                val _category = _ctx2 as CustomCategoriesModel.CustomCategory
                _self.onItemClick?.invoke(_category)
            }
            10 -> { // BannerCategoryViewHolder
                val _s = _ctx1 as CustomCategoriesModel.CustomCategory
                val _self = _ctx2 as BannerCategoryViewHolder
                // A category without settings is ignored, because the listener takes the settings
                // object rather than the category.
                _s.settings?.let { _self.clickListener?.invoke(it) }
            }
            11 -> {
                val model = _ctx1 as CustomCategoriesModel.CustomCategory
                val holder = _ctx2 as GridCategoryViewHolder
                // Only collapsible categories toggle. A missing settings object, or collapsible
                // set to false or null, leaves the click without effect.
                if (model.settings?.collapsible == true) {
                    // The open state lives on the model, so it is read and flipped here, and the
                    // arrow icon and child list are kept in step with it.
                    if (model.isOpened) {
                        model.isOpened = false
                        holder.binding.imageView.setImageResource(R.drawable.ic_arrow)
                        // Submitting an empty list hides the children while the adapter stays
                        // attached.
                        holder.adapter.submitList(ArrayList())
                    } else {
                        model.isOpened = true
                        holder.binding.imageView.setImageResource(R.drawable.ic_arrow_up)
                        // Opening shows the settings' items, or an empty list if they are null.
                        holder.adapter.submitList(model.settings?.items ?: ArrayList())
                    }
                }
            }
            12 -> {
                val model = _ctx1 as CustomCategoriesModel.CustomCategory
                val holder = _ctx2 as CategoryViewHolder
                val settings = model.settings
                settings?.let { holder.clickListener?.invoke(it) }
            }
            13 -> {
                val holder = _ctx1 as PhotoSliderView
                val video = _ctx2 as String
                // The video string from _ctx2 is handed to the slider's start-playing callback, if
                // one is set.
                holder.argVideoStartPlaying?.invoke(video)
            }
            14 -> {
                val _binding = _ctx1 as ContactInfoBinding
                val _f = _ctx2 as NotifyMeSheetFragment
                // Email is checked first, and only when email notification is on (email == true,
                // so null counts as off). The phone is checked only when sms is true. The first
                // failure shows one error and stops, so with both inputs invalid and both channels
                // on, only the email message appears.
                if (!_binding.emailField.isValid() && _f.availabilityNotify.email == true) {
                    val _message = AppTextUtils.getWord(_f.languageWords, "incorrect_email") as String
                    _f.sendMainAction(ShowErrorMessageAction(ApplicationError(_message)))
                } else if (!_binding.phoneField.isPhoneValid() && _f.availabilityNotify.sms == true) {
                    val _message = AppTextUtils.getWord(_f.languageWords, "incorrect_mobile") as String
                    _f.sendMainAction(ShowErrorMessageAction(ApplicationError(_message)))
                } else {
                    // The keyboard is hidden only on the success path, before the request is sent.
                    _binding.phoneField.binding?.phoneNumber?.let { ViewUtils.hideKeyboard(it) }
                    val _phoneModel = _binding.phoneField.data
                    val _vm = _f.viewModel
                    val _productId = _f.productId
                    // _skuPath carries the fragment's quantity value into the second argument of
                    // the request.
                    val _skuPath = _f.quantity
                    val _code = _phoneModel.countryCode
                    val _mobile = _phoneModel.mobile
                    // Email and phone are both read and sent, whichever notification channels are
                    // enabled.
                    val _email = _binding.emailField.getData().email
                    _vm.sendPriceAndAvailabilityNotifyRequest(
                        _productId,
                        _skuPath,
                        _code,
                        _mobile,
                        _email
                    )
                }
            }
            15 -> {
                val _self = _ctx1 as ItemsAdapter
                val _s = _ctx2 as Product
                _self.onProductClick?.invoke(_s)
            }
            16 -> {
                val _self = _ctx1 as MediaAdapter
                val _s = _ctx2 as ProductDetails.ServicesBlocks.Installment
                _self.onInstallmentClick?.invoke(_s)
            }
            17 -> {
                val _binding = _ctx1 as ContactFormBinding2
                val _f = _ctx2 as QuickOrderSheetFragment
                // Checks run in a fixed order, and only the first failing one sets the message:
                // terms checkbox, then email (only when emailRequired is exactly 1L), then phone,
                // then a non-empty name. For example, unchecked terms together with a bad phone
                // reports only the terms message.
                val error = if (!_binding.termsCheckBox.isChecked) {
                    _f.getString(R.string.please_accept_terms_and_condition)
                } else if (!_binding.emailInput.isValid() && _f.quickCheckoutSetting.data?.emailRequired == 1L) {
                    _f.languageWords.mobileApp.strings["incorrect_email"] as String?
                } else if (!_binding.phoneInput.isPhoneValid()) {
                    _f.languageWords.mobileApp.strings["incorrect_mobile"] as String?
                } else if (_binding.nameInput.text.isNullOrEmpty()) {
                    _f.languageWords.common.messages["required_fields"] as String?
                } else null
                if (error == null) {
                    // Values are read from the fragment's own binding, so if that binding is null
                    // a passing form submits nothing.
                    _f.binding?.let { _fragBinding ->
                        val _vm = _f.getViewModel() as ProductDetailsViewModel
                        val _productId = _f.loadingState as Long
                        val _name = _fragBinding.nameInput.text.toString()
                        val _email = _fragBinding.emailInput.getData().email
                        val _code = _fragBinding.phoneInput.countryIso
                        val _mobile = _fragBinding.phoneInput.getFullMobileNo()
                        _vm.notifyWhenAvailable(_productId, _code, _mobile, _email, _name)
                    }
                } else {
                    // A failed check is sent to the main screen as an error message action, and
                    // nothing is submitted.
                    _f.sendMainAction(ShowErrorMessageAction(ApplicationError(error)))
                }
            }
            18 -> {
                val _binding = _ctx1 as OrderSummaryBinding
                val _f = _ctx2 as GiftingSystemSheetFragment
                // This is a two-step flow. On the first click the sheet is not yet on
                // show_second_step, so validation is skipped and only the transitions below run.
                // Once on the second step, each click validates and submits.
                if (_binding.detailsMotion.currentState == R.id.show_second_step) {
                    _f.binding?.let { sheetBinding: OrderSummaryBinding ->
                        val _message = sheetBinding.actions.messageInput.text.toString()
                        val _senderName = sheetBinding.status.secondEditText.text.toString()
                        val _receiverName = sheetBinding.status.firstEditText.text.toString()
                        val _mobile = sheetBinding.status.phoneInput
                        val _dateTime = sheetBinding.status.dateTimeInput.getDate()
                        val _q = sheetBinding.actions.quantityView.quantity
                        // Checks run top to bottom and stop at the first failure: gift text,
                        // sender name, receiver name, phone, then date. trimEnd makes
                        // whitespace-only text count as empty.
                        val error = when {
                            _message.trimEnd().isEmpty() -> {
                                _f.languageWords.blocks.buyAsGift["incorrect_gift_text"] as String?
                            }
                            _senderName.trimEnd().isEmpty() -> {
                                _f.languageWords.blocks.buyAsGift["incorrect_sender_name"] as String?
                            }
                            _receiverName.trimEnd().isEmpty() -> {
                                _f.languageWords.blocks.buyAsGift["incorrect_receiver_name"] as String?
                            }
                            !_mobile.isPhoneValid() -> {
                                _f.languageWords.mobileApp.strings["incorrect_mobile"] as String?
                            }
                            // The date is validated only when the checkbox is checked or some date
                            // text was entered. Otherwise an empty date passes.
                            sheetBinding.status.checkBox.isChecked || _dateTime.trimEnd().isNotEmpty() -> {
                                try {
                                    // Non-lenient parsing with the 12-hour hh field and an English
                                    // AM/PM marker rejects, for example, an hour of 13 or a marker
                                    // written in another language.
                                    SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH).apply {
                                        isLenient = false
                                        parse(_dateTime)
                                    }
                                    // Only success or failure matters here. The parsed date is
                                    // discarded and the original text is what gets sent.
                                    null
                                } catch (e: ParseException) {
                                    _f.languageWords.blocks.buyAsGift["incorrect_date"] as String?
                                }
                            }
                            else -> null
                        }
                        if (error == null) {
                            val _vm = _f.getViewModel() as GiftingSystemViewModel
                            // The date text is lower-cased with Locale.ROOT, so "PM" is sent as
                            // "pm".
                            _vm.giftProduct(_f.product.id, _q, _message, _senderName, _receiverName, _mobile.countryIso, _mobile.getFullMobileNo(), _dateTime.lowercase(
                                Locale.ROOT), _f.selectedImagePath)
                        } else {
                            _f.sendMainAction(ShowErrorMessageAction(ApplicationError(error)))
                        }
                    }
                }
                // These transitions run on every click, after any submission above. On the first
                // click they move both motion layouts to the receiver step, and later clicks
                // target states that are already reached.
                with(_binding.motionLayout) {
                    transitionToState(R.id.show_receiver_information)
                }
                with(_binding.detailsMotion) {
                    transitionToState(R.id.show_second_step)
                }
                // The button label falls back to an empty string when the send_gift word is
                // missing, and the footer marks the second of two steps.
                _binding.button.text = _f.languageWords.blocks.buyAsGift["send_gift"] as String? ?: ""
                _binding.footerView.text = "2/2"
            }
            19 -> { // ProductImageViewHolder
                val _self = _ctx1 as ProductImageViewHolder
                val _s = _ctx2 as ProductOption
                // A missing option id is passed as 0.
                _self.onItemClick?.invoke(_s.id?.toInt() ?: 0)
            }
            20 -> {
                val _s = _ctx1 as ProductOption
                val _self = _ctx2 as OptionValueViewHolder
                // A new sheet is built on each click, with the holder wrapped as the selection
                // callback and an empty OptionValue plus false as its arguments.
                val _f = SelectOptionBottomSheetFragment()
                _f.onOptionSelected = OptionSelectedCallback(_self)
                _f.arguments = ProductOptionArgs.createArguments(_s, ProductOption.OptionValue(), false)
                // The sheet is shown only when the holder's context resolves to MainActivity. In
                // any other host it is created but never shown.
                val _activity = ViewUtils.findActivity(_self.binding.root.context) as? MainActivity
                _activity?.supportFragmentManager?.let { _fm ->
                    _f.show(_fm, "SelectOptionBottomSheetFragment")
                }
            }
            21 -> { // MapOptionViewHolder
                val _self = _ctx1 as MapOptionViewHolder
                val _s = _ctx2 as ProductOption
                _self.onMapTap?.invoke(_s.id, false)
            }
            22 -> {
                val _self = _ctx1 as ColorPickerDialogBinding
                val _f = _ctx2 as SelectColorBottomSheetFragment
                // The input holds hex digits without the sign, and "#" is prefixed here.
                // Color.parseColor accepts #RRGGBB or #AARRGGBB, so "FF0000" passes, while "FF00"
                // or "red" throw and are caught.
                val _hex = "#" + _self.hexInput.text
                val error = try {
                    Color.parseColor(_hex)
                    false
                } catch (e: java.lang.Exception) {
                    true
                }
                // Invalid input is ignored silently. Only a parsable colour reaches the callback,
                // as the "#"-prefixed string.
                if (!error) {
                    _f.onColorSelected?.invoke(_hex)
                }
            }
            23 -> {
                val _self = _ctx1 as OrderRatingBinding
                val _f = _ctx2 as RatingDetailsFragment

                // The ordinal of the stepper's current step decides what is rated: 0 the store, 1
                // the shipping company, 2 the products. Other ordinals do nothing.
                when (_self.stepper.currentStep.ordinal) {
                    0 -> {
                        _self.secondSection.apply {
                            // A comment under 4 characters blocks submission and makes mDateView
                            // visible. For example "ok" (2 characters) is blocked while "good" (4)
                            // is sent. Step 1 applies the same rule.
                            if (mCommentInput.length() < 4) {
                                mDateView.visibility = View.VISIBLE
                            } else {
                                mDateView.visibility = View.GONE
                                // The feedback is stored on the binding's rating model before the
                                // request. If rating or store is null, the assignment is skipped
                                // but the request still goes out.
                                _self.rating?.store?.feedback = OrderDetailsRating.Feedback(
                                    mCommentInput.text.toString(),
                                    mRatingBar.rating
                                )
                                _f.viewModel.submitStoreRating(
                                    orderId = _f.orderId,
                                    comment = mCommentInput.text.toString(),
                                    value = mRatingBar.rating
                                )
                            }
                        }
                    }
                    1 -> {
                        _self.firstSection.apply {
                            if (mCommentInput.length() < 4) {
                                mDateView.visibility = View.VISIBLE
                            } else {
                                mDateView.visibility = View.GONE
                                _self.rating?.shipping?.feedback = OrderDetailsRating.Feedback(
                                    mCommentInput.text.toString(),
                                    mRatingBar.rating
                                )
                                // The shipping step reads from firstSection, and the company id
                                // falls back to 0L when the rating, shipping entry or company is
                                // missing.
                                _f.viewModel.submitCompanyRating(
                                    orderId = _f.orderId,
                                    comment = mCommentInput.text.toString(),
                                    companyId = _self.rating?.shipping?.company?.id ?: 0L,
                                    value = mRatingBar.rating
                                )
                            }
                        }
                    }
                    2 -> {
                        // A null payload from the adapter is treated as nothing rated and only
                        // shows the warning.
                        val _array = _f.ratingDetailsAdapter.buildRatingPayload()
                        if (_array != null) {
                            // the first product whose comment is missing or shorter than 4 characters
                            val _item = _array.find {
                                val _comment = it.get("comment").asString
                                _comment.isEmpty() || it.get("comment").asString.length < 4
                            }
                            // One short comment is enough to block the whole submission. Otherwise
                            // all items are sent together in a single request.
                            if (_item != null) {
                                showMessage(
                                    _f.requireContext(),
                                    _f.languageWords.mobileApp.strings["please_rate_products"] as String?,
                                    MessageStyle.DANGER
                                )
                            } else {
                                _f.viewModel.submitProductsRating(
                                    orderId = _f.orderId, jsonItems = _array
                                )
                            }
                        } else {
                            showMessage(
                                _f.requireContext(),
                                _f.languageWords.mobileApp.strings["please_rate_products"] as String?,
                                MessageStyle.DANGER
                            )
                        }
                    }
                }
            }
            24 -> { // ProductRatingHolder
                val _self = _ctx1 as ProductRatingAdapter
                val _s = _ctx2 as OrderDetailsRating.RatingProductModel
            }
            25 -> {
                val _self = _ctx1 as ProductAdapter
                val _s = _ctx2 as Currency
                // Function types are erased at runtime, so this cast only checks that callbackOne
                // is a one-argument function or null. A null callback makes the click a no-op.
                @Suppress("UNCHECKED_CAST")
                (_self.callbackOne as ((Currency) -> Unit)?)?.invoke(_s)
            }
            26 -> {
                val _self = _ctx1 as SupportedSchemaAdapter
                val _s = _ctx2 as SchemaModel.Supported
                _self.onItemClick?.invoke(_s)
            }
            27 -> {
                val _self = _ctx1 as StoreAboutAdapter
                val _s = _ctx2 as StoreAbout
                _self.clickListener?.invoke(_s)
            }
            28 -> {
                val _self = _ctx1 as CompositeActionHolder
                val _s = _ctx2 as StoreAbout
                _self.onItemClick?.invoke(_s)
            }
            else -> {  // TaxNumberView
                // The tax view's callback receives the StoreAbout item in the same way as the two
                // adapter branches above.
                val _self = _ctx1 as TaxNumberView
                val _s = _ctx2 as StoreAbout
                _self.argOnTaxClick?.invoke(_s)
            }
        }
    }
}
