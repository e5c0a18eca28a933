/*
 * Counts down 60 seconds in one-second ticks, writing the seconds left into resendText and
 * clearing it at the end.
 */
package app.timers

import android.os.CountDownTimer
import com.elmerio.features.authentication.verification.VerificationFragment

/**
 * Resend countdown of the verification screen: shows the label with the seconds left, then
 * re-enables the resend options.
 */
class DebounceTimer(private val fragment: VerificationFragment, private val label: String?) :
    CountDownTimer(60_000L, 1_000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Example: with 42,500 ms left it shows the label, then "42"; with no binding nothing is
        // updated.
        fragment.binding?.resendText?.text = "${label ?: ""} ${millisUntilFinished / 1_000L}"
    }

    override fun onFinish() {
        fragment.binding?.resendText?.text = ""
        fragment.updateTabColors(true)
    }
}
