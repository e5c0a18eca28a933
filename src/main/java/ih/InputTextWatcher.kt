/*
 * Called with each new validity value, and the submit button's enabled state is set to exactly
 * that value, so the button tracks the latest report.
 */
package ih

import app.databinding.AbstractProfileBinding

/**
 * Validity report of a login input (mode 0 the phone field, 1 the email field); the submit
 * button is enabled only while the input is valid.
 */
class InputTextWatcher(
    private val binding: AbstractProfileBinding,
    private val mode: Int,
) : Function1<Boolean, Unit> {
    override fun invoke(isValid: Boolean) {
        binding.actionButton.setButtonEnabled(isValid)
    }
}
