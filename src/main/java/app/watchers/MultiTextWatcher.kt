/*
 * A single TextWatcher whose behaviour is chosen by an integer kind, with target and owner holding
 * the objects each kind casts to. Kind 0 detects the phone country from a typed area code, kinds 1
 * and 2 submit a four-character verification code, kind 3 reports option text, kind 4 stores
 * review feedback, and any other kind debounces quantity edits. Kinds 0 and 4 act in
 * onTextChanged, and the rest act in afterTextChanged.
 */
package app.watchers

import viewutils.ViewUtils
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import app.databinding.AbstractPhoneBinding
import app.databinding.CounterEditBinding
import app.databinding.VerifyCodeBinding
import app.productoptions.TextOptionViewHolder
import app.runnables.DelayedTextRunnable
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberSheetFragment
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberViewModel
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.ProductOption
import com.elmerio.views.QuantityItemView
import app.text.DigitNormalizer
import app.callbacks.ForceUpdateCallback
import app.rating2.RatingItemHolder

/**
 * target is a var because kind 0 overwrites it with the last text it handled.
 */
class MultiTextWatcher(
    val kind: Int,
    var target: Any?,
    val owner: Any?,
) : TextWatcher {

    /**
     * Builds the kind 0 watcher, with target starting null so the first change is not skipped as a
     * repeat.
     */
    constructor(countryCodeView: CountryCodeView) : this(
        0, null, countryCodeView,
    )

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {
            }

            1 -> {
                // The submit button is enabled only at exactly four characters, and reaching four
                // also hides the keyboard, stores the text as the auth code and asks the view
                // model to verify it along with the fragment's verifyForDelete flag. An edit that
                // keeps the length at four, such as replacing one character, triggers verification
                // again.
                val binding = target as VerifyCodeBinding
                binding.submitButton.setButtonEnabled(
                    binding.codeInput.length() == 4
                )
                if (binding.codeInput.length() == 4) {
                    ViewUtils.hideKeyboard(binding.codeInput)
                    val fragment = owner as VerificationFragment
                    fragment.authModel.code =
                        editable.toString()
                    val vm = fragment.viewModel
                    vm.verifyCode(
                        fragment.authModel, fragment.verifyForDelete,
                    )
                }
            }

            2 -> {
                // At four characters the code is copied into the phone view's data, which is sent
                // to verifyMobileCode, and the result is handled by a ForceUpdateCallback.
                if (editable.toString().length == 4) {
                    val binding = target as AbstractPhoneBinding
                    ViewUtils.hideKeyboard(binding.pinView)
                    val phoneData =
                        binding.phoneView.data
                    phoneData.code =
                        editable.toString()
                    val fragment = owner as ForceUpdateMobileNumberSheetFragment
                    val vm = fragment.viewModel as ForceUpdateMobileNumberViewModel
                    vm.collectSafely(
                        vm.authRepository.verifyMobileCode(
                            phoneData
                        ),
                        ForceUpdateCallback(
                            vm,
                            25,
                        ),
                    )
                }
            }

            3 -> {
                val holder = target as TextOptionViewHolder
                val productOption = owner as ProductOption
                // The trimmed text and the option id go to the holder's callback; nothing happens
                // if no callback is set.
                holder.onTextChanged?.invoke(
                    (editable?.trim()).toString(),
                    productOption.id
                )
            }

            4 -> {}
            else -> {
                val editor = target as QuantityItemView
                // Any pending runnable is cancelled before a new one is posted 500 ms later and
                // kept on the editor, so a burst of typing runs it only once, after the last
                // change.
                editor.handler.removeCallbacks(editor.runnable)
                val delayedTextRunnable = DelayedTextRunnable(
                    editable,
                    editor,
                    owner as CounterEditBinding,
                    12,
                    0,
                )
                editor.runnable = delayedTextRunnable
                editor.handler.postDelayed(delayedTextRunnable, 500L)
            }
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                val cv = owner as CountryCodeView
                // Detection runs only when a country is already selected, detection is enabled and
                // the text differs from the last text this watcher handled.
                val currentCountry = CountryCodeView.selectedCountryOf(cv)

                // Try to detect the country from the typed prefix
                if (currentCountry != null &&
                    (target == null || target as String? != sequence.toString()) &&
                    cv.areaCodeDetectionEnabled
                ) {

                    // Without a country group nothing is matched, but the text is still recorded
                    // in target below.
                    val pattern = cv.countryGroup
                    if (pattern != null) {
                        val phoneRaw = cv.lookupContext
                        val phone = cv.getEditText_registeredCarrierNumber()
                        val text = phone.text.toString()

                        // We only care if they typed enough digits to cover the pattern’s length
                        if (text.length >= pattern.areaCodeLength) {
                            // The second length check guards the substring, which would throw if
                            // the normalized digits were shorter than the area code length.
                            val digits = DigitNormalizer.normalize(text)

                            // If we have enough digits to cover the pattern, take the prefix
                            if (digits.length >= pattern.areaCodeLength) {
                                // Example: with an area code length of 3 and digits "5551234", the
                                // prefix is "555"; a later edit to "5559" gives the same prefix
                                // and does no lookup.
                                val prefix = digits.substring(0, pattern.areaCodeLength)
                                // Avoid re-detecting same prefix
                                if (prefix != cv.lastAreaCode) {
                                    // Look up the country for this prefix
                                    val newCountry = pattern.countryForAreaCode(
                                        phoneRaw,
                                        cv.getLanguageToApply(),
                                        prefix,
                                    )
                                    // The country is switched only when the lookup gives a
                                    // different one, and the flag and cursor position are set
                                    // before setSelectedCountry runs.
                                    if (newCountry != currentCountry) {
                                        // Flag that we just programmatically changed the country
                                        cv.countryChangedFromAreaCode = true
                                        cv.lastSelectionEnd =
                                            Selection.getSelectionEnd(sequence)
                                        cv.setSelectedCountry(newCountry)
                                    }
                                    // Save the prefix so we don’t keep detecting over and over
                                    cv.lastAreaCode = prefix
                                }
                            }
                        }
                    }
                    // The text is recorded only inside this branch, so the same text arriving
                    // again is skipped next time.
                    target = sequence.toString()
                }
            }

            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {
                // Non-empty text creates feedback on the rating model if it is missing, stores the
                // text and makes the write-review view INVISIBLE (4); emptying the text makes that
                // view VISIBLE (0) again but leaves the stored feedback content as it was.
                if (sequence != null && sequence.length != 0) {
                    val t = target as OrderDetailsRating.RatingProductModel
                    if (t.feedback == null) t.feedback =
                        OrderDetailsRating.Feedback()
                    t.feedback?.content = sequence.toString()
                    (owner as RatingItemHolder).binding.adRatingWriteReview.setVisibility(
                        4
                    )
                } else {
                    (owner as RatingItemHolder).binding.adRatingWriteReview.setVisibility(
                        0
                    )
                }
            }

            else -> {}
        }
    }
}
