/*
 * Tests changing the logged-in customer's email or phone from the profile screen. openUpdate logs
 * in, opens the profile, taps the email or phone area and returns UpdateUserInfoFragment. The test
 * then enters a new value and submits. enterCode reads the code the server holds for that contact
 * and types it into the code screen that is showing. customer() reads user 1 from the server under
 * its lock, so each test can check that the stored email or phone changed. For an invalid email,
 * it checks instead that no code was sent and nothing changed.
 */
package com.elmerio.features.store.updateUserInfo

import android.widget.EditText
import androidx.fragment.app.FragmentManager
import com.elmerio.aloyayri.R
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.tap
import com.elmerio.features.mainActivity.logIn
import com.elmerio.features.mainActivity.openAccountRow
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.waitForFragment
import com.elmerio.features.store.profile.ProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Changing the signed-in customer's e-mail or phone from the profile, confirmed by the code sent to the new one. */
@RunWith(RobolectricTestRunner::class)
class UpdateUserInfoTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    /** Logs the seed customer in, opens the profile and taps its e-mail row or its phone row. */
    private fun openUpdate(email: Boolean): UpdateUserInfoFragment {
        app.openStore()
        app.logIn()
        app.openAccountRow("profile")
        // Waits until the profile's emailInput shows Sara, so the form is filled before an area is
        // tapped.
        val profile = app.waitFor({ it?.binding?.emailInput?.text?.toString() == "Sara" }) { app.find(ProfileFragment::class.java) }!!
        // container is tapped for email and formContainer for phone.
        app.tap(if (email) profile.binding!!.container else profile.binding!!.formContainer)
        return app.waitForFragment(UpdateUserInfoFragment::class.java)!!
    }

    /** Types the code the server sent to [contact] on the code screen. */
    private fun enterCode(contact: String) {
        // Several code screens may exist at once; only the resumed one is filled in.
        val verification = app.waitFor({ it != null }) { resumedCodeScreen() }!!
        // pendingCode stays null until the server has sent a code to contact, so this also waits
        // for the request to arrive.
        val code = app.waitFor({ it != null }) { app.server.pendingCode(contact) }!!
        verification.binding!!.codeInput.setText(code)
    }

    /** The code screen on show (the login's own code screen may still be kept on a back stack). */
    private fun resumedCodeScreen(): VerificationFragment? {
        // Searches fragments and their child managers depth-first and returns the first resumed
        // VerificationFragment, passing over one that is not resumed.
        fun search(manager: FragmentManager): VerificationFragment? = manager.fragments.firstNotNullOfOrNull {
            (it as? VerificationFragment)?.takeIf { f -> f.isResumed } ?: search(it.childFragmentManager)
        }
        return app.activity?.supportFragmentManager?.let { search(it) }
    }

    /**
     * Read under app.server's lock; !! fails the test if user 1 is missing.
     */
    private fun customer() = synchronized(app.server) { app.server.users[1L]!! }

    @Test
    fun aNewEmailBecomesTheCustomersOnceItsCodeIsEntered() {
        val update = openUpdate(email = true)
        update.binding!!.emailView.findViewById<EditText>(R.id.et_email).setText("nora@example.com")
        update.binding!!.submitButton.performClick()
        enterCode("nora@example.com")
        assertEquals("nora@example.com", app.waitFor({ it == "nora@example.com" }) { customer().get("email").asString })
    }

    @Test
    fun aNewPhoneBecomesTheCustomersOnceItsCodeIsEntered() {
        val update = openUpdate(email = false)
        update.binding!!.phoneView.findViewById<EditText>(R.id.phone_number).setText("512345678")
        update.binding!!.submitButton.performClick()
        // The code goes to the full number: +966 plus the nine digits typed.
        enterCode("+966512345678")
        // The server keeps the number as a long, without the country code.
        assertEquals(512345678L, app.waitFor({ it == 512345678L }) { customer().getAsJsonObject("phone").get("number").asLong })
    }

    @Test
    fun anInvalidEmailIsRefusedAndNoCodeIsSent() {
        val update = openUpdate(email = true)
        update.binding!!.emailView.findViewById<EditText>(R.id.et_email).setText("nora@")
        update.binding!!.submitButton.performClick()
        // waitFor is given a condition that never holds, so the app runs for the whole wait before
        // anything is checked.
        app.waitFor({ false }) { null }
        assertNull(app.server.pendingCode("nora@"))
        // The update screen stays resumed, no code screen opens and the stored email keeps its old
        // value.
        assertTrue(update.isResumed)
        assertNull(resumedCodeScreen())
        assertEquals("sara@example.com", customer().get("email").asString)
    }
}
