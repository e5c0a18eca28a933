/*
 * A phone-number input that pairs a CountryCodeView picker with the phone text field. Tapping the
 * code label or the arrow opens the picker's bottom sheet, and a country change updates
 * countryKey, countryIso and the label. The picker is handed the text field, and validity, the
 * full number and the local part are all read back from the picker. After each edit,
 * doAfterTextChanged receives the current validity.
 */
package com.elmerio.views

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elmerio.aloyayri.R
import com.elmerio.models.AuthModel
import com.elmerio.models.appArchitecture.enums.getFont
import app.core2.AppTheme
import app.core2.setOnSafeClickListener
import app.databinding.PhoneBinding
import viewutils.ViewUtils
import app.watchers.CountryCodeView

class PhoneNumberView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    internal val binding: PhoneBinding =
        PhoneBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_phone_number, this, false).apply {
            addView(this)
        })
    internal val countryPicker: CountryCodeView = CountryCodeView(context)
    /**
     * These defaults match the initial country given to the picker in init, so the label reads
     * +966 before any change.
     */
    internal var countryKey: String = "+966"
    internal var countryIso: String = "SA"
    internal var doAfterTextChanged: ((Boolean) -> Unit)? = null

    companion object {
        const val defaultFlag = 0
    }

    init {
        countryPicker.setDialogBackgroundColor(Color.WHITE)
        countryPicker.setDialogTypeFace(getFont(context, AppTheme.fontFileName))

        binding.countryCode.setOnSafeClickListener {
            countryPicker.showBottomSheetDialog()
        }
        binding.iconArrowDown.setOnSafeClickListener {
            countryPicker.showBottomSheetDialog()
        }

        binding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                doAfterTextChanged?.invoke(isPhoneValid())
            }
        })

        countryPicker.setCountryForPhoneCode(966)
        countryPicker.setDefaultCountryUsingNameCode("SA")
        countryPicker.setCountryPreference("SA,US")
        countryPicker.setEditText_registeredCarrierNumber(binding.phoneNumber)
        countryPicker.setOnCountryChangeListener {
            countryIso = countryPicker.selectedCountryNameCode
            countryKey = "+" + countryPicker.selectedCountryCode
            binding.countryCode.text = countryKey
        }
        binding.countryCode.text = countryKey
    }

    fun isPhoneValid(): Boolean = countryPicker.isValidNumber()

    /**
     * Each read hides the keyboard as a side effect, then packages the local number with the
     * selected key and ISO code.
     */
    internal val data: AuthModel
        get() {
            ViewUtils.hideKeyboard(binding.phoneNumber)
            return AuthModel(
                AuthModel.TabType.Mobile,
                mobile = phoneNum,
                countryKey = countryKey,
                countryCode = countryIso
            )
        }

    /**
     * For example, a full number of 966501234567 gives "+966501234567".
     */
    fun getFullMobileNo(): String = "+" + countryPicker.fullNumber

    // Local part of the number: the full number without the selected country code
    internal var phoneNum: String
        get() {
            val fullNumber = countryPicker.fullNumber ?: ""
            // Strips as many leading characters as the country code has digits, e.g. 966501234567
            // with code 966 gives 501234567.
            return fullNumber.substring((countryPicker.selectedCountryCode ?: "").length)
        }
        set(phone) {
            // The getter does not read the edit text directly but the picker's full number.
            binding.phoneNumber.setText(phone)
        }

}
