// Stands in for the country code picker library (com.hbb20 ccp, not served): only the members PhoneNumberView and MultiTextWatcher call.
package app.watchers

import android.content.Context
import android.graphics.Typeface
import android.widget.EditText
import app.text.DigitNormalizer

class CountryCodeView(context: Context) {

    fun interface OnCountryChangeListener {
        fun onCountrySelected()
    }

    class Country(val nameCode: String, val phoneCode: String)

    class CountryGroup(val areaCodeLength: Int) {
        fun countryForAreaCode(context: Context, language: Any?, areaCode: String): Country? = null
    }

    val lookupContext: Context = context
    var areaCodeDetectionEnabled: Boolean = false
    var countryGroup: CountryGroup? = null
    var lastAreaCode: String? = null
    var countryChangedFromAreaCode: Boolean = false
    var lastSelectionEnd: Int = 0
    private var selectedCountry: Country? = null
    private var defaultCountry: Country? = null
    private var editText: EditText? = null
    private var countryChangeListener: OnCountryChangeListener? = null

    val selectedCountryNameCode: String
        get() = (selectedCountry ?: defaultCountry)?.nameCode ?: ""

    val selectedCountryCode: String
        get() = (selectedCountry ?: defaultCountry)?.phoneCode ?: ""

    val fullNumber: String
        get() = selectedCountryCode + DigitNormalizer.normalize(editText?.text ?: "")

    fun setDialogBackgroundColor(color: Int) {}

    fun setDialogTypeFace(typeface: Typeface?) {}

    fun showBottomSheetDialog() {}

    /** Opens the country list (PhoneNumberClickHandler passes no preselected country). */
    fun show(countryNameCode: String?) = showBottomSheetDialog()

    fun setCountryForPhoneCode(phoneCode: Int) {
        setSelectedCountry(Country(selectedCountryNameCode, phoneCode.toString()))
    }

    fun setDefaultCountryUsingNameCode(nameCode: String) {
        defaultCountry = Country(nameCode, selectedCountryCode)
        selectedCountry = Country(nameCode, selectedCountryCode)
    }

    fun setCountryPreference(preference: String) {}

    fun setEditText_registeredCarrierNumber(editText: EditText) {
        this.editText = editText
    }

    fun getEditText_registeredCarrierNumber(): EditText = editText!!

    fun setOnCountryChangeListener(listener: OnCountryChangeListener) {
        countryChangeListener = listener
    }

    fun setSelectedCountry(country: Country?) {
        selectedCountry = country
        countryChangeListener?.onCountrySelected()
    }

    fun getLanguageToApply(): Any? = null

    fun isValidNumber(): Boolean = DigitNormalizer.normalize(editText?.text ?: "").isNotEmpty()

    companion object {
        @JvmStatic
        fun selectedCountryOf(view: CountryCodeView): Country? = view.selectedCountry
    }
}
