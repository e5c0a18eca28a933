// Stands in for the country code picker library (the served com.hbb20 ccp, 2.5.1 to 2.7.3, has no showBottomSheetDialog or isValidNumber): only the members PhoneNumberView and MultiTextWatcher call.
// Its country list is a plain sheet of the caller's preferred countries (setCountryPreference), each with its dial code from libphonenumber.
package app.watchers

import android.content.Context
import android.graphics.Typeface
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.text.DigitNormalizer
import com.google.i18n.phonenumbers.PhoneNumberUtil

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
    private var preferredCountries: List<Country> = emptyList()
    private var dialogBackgroundColor: Int? = null
    private var dialogTypeface: Typeface? = null

    val selectedCountryNameCode: String
        get() = (selectedCountry ?: defaultCountry)?.nameCode ?: ""

    val selectedCountryCode: String
        get() = (selectedCountry ?: defaultCountry)?.phoneCode ?: ""

    val fullNumber: String
        get() = selectedCountryCode + DigitNormalizer.normalize(editText?.text ?: "")

    fun setDialogBackgroundColor(color: Int) {
        dialogBackgroundColor = color
    }

    fun setDialogTypeFace(typeface: Typeface?) {
        dialogTypeface = typeface
    }

    /** A sheet listing the preferred countries (name and code, each row tagged with its name code); a tap selects that country. */
    fun showBottomSheetDialog() {
        val dialog = BottomSheetDialog(lookupContext)
        val list = LinearLayout(lookupContext).apply { orientation = LinearLayout.VERTICAL }
        dialogBackgroundColor?.let { list.setBackgroundColor(it) }
        for (country in preferredCountries) {
            list.addView(TextView(lookupContext).apply {
                tag = country.nameCode
                text = java.util.Locale("", country.nameCode).displayCountry + "  +" + country.phoneCode
                dialogTypeface?.let { typeface = it }
                val pad = (16 * resources.displayMetrics.density).toInt()
                setPadding(pad, pad, pad, pad)
                setOnClickListener {
                    setSelectedCountry(country)
                    dialog.dismiss()
                }
            })
        }
        dialog.setContentView(list)
        dialog.show()
    }

    /** Opens the country list (PhoneNumberClickHandler passes no preselected country). */
    fun show(countryNameCode: String?) = showBottomSheetDialog()

    /**
     * The name code is kept from the current selection and only the dial code changes, unlike the
     * library, which selects the country that owns the code.
     */
    fun setCountryForPhoneCode(phoneCode: Int) {
        setSelectedCountry(Country(selectedCountryNameCode, phoneCode.toString()))
    }

    /**
     * The dial code is carried over from the current selection rather than looked up for nameCode,
     * unlike the library, which uses the named country's own code.
     */
    fun setDefaultCountryUsingNameCode(nameCode: String) {
        defaultCountry = Country(nameCode, selectedCountryCode)
        selectedCountry = Country(nameCode, selectedCountryCode)
    }

    /** Name codes separated by commas ("SA,US"); each one with a dial code is listed, in that order. */
    fun setCountryPreference(preference: String) {
        preferredCountries = preference.split(",").map { it.trim().uppercase() }
            .mapNotNull { code -> PhoneNumberUtil.getInstance().getCountryCodeForRegion(code).takeIf { it != 0 }?.let { Country(code, it.toString()) } }
    }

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
