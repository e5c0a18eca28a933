// Stands in for the country code picker library (com.hbb20 ccp, not served): only the members PhoneNumberView and MultiTextWatcher call.
// Its country list is a plain sheet of the caller's preferred countries (setCountryPreference), from the dial codes below.
package app.watchers

import android.content.Context
import android.graphics.Typeface
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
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

    fun setCountryForPhoneCode(phoneCode: Int) {
        setSelectedCountry(Country(selectedCountryNameCode, phoneCode.toString()))
    }

    fun setDefaultCountryUsingNameCode(nameCode: String) {
        defaultCountry = Country(nameCode, selectedCountryCode)
        selectedCountry = Country(nameCode, selectedCountryCode)
    }

    /** Name codes separated by commas ("SA,US"); those with a known dial code are listed, in that order. */
    fun setCountryPreference(preference: String) {
        preferredCountries = preference.split(",").map { it.trim().uppercase() }
            .mapNotNull { code -> dialCodes[code]?.let { Country(code, it) } }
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
        /** The dial codes this stand-in knows: the Gulf and Arab states, Turkey, the UK and the US (the library lists every country). */
        private val dialCodes = mapOf(
            "SA" to "966", "AE" to "971", "KW" to "965", "BH" to "973", "QA" to "974", "OM" to "968", "YE" to "967",
            "IQ" to "964", "JO" to "962", "LB" to "961", "SY" to "963", "PS" to "970", "EG" to "20", "SD" to "249",
            "LY" to "218", "TN" to "216", "DZ" to "213", "MA" to "212", "MR" to "222", "TR" to "90", "GB" to "44", "US" to "1",
        )

        @JvmStatic
        fun selectedCountryOf(view: CountryCodeView): Country? = view.selectedCountry
    }
}
