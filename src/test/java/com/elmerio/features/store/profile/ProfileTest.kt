/*
 * Drives the signed-in customer's profile screen end to end under Robolectric against the
 * in-process server held by AppRun, and checks what the server stores afterwards. Each test starts
 * the app in start and stops it in stop, then usually calls openProfile, which logs in and waits
 * until the server's profile is shown. The save helper types both names and fires the save action,
 * and serverName reads user 1's stored fields under the server's lock. Results are awaited with
 * app.waitFor, passing a check and a supplier, and the returned value is then asserted.
 */
package com.elmerio.features.store.profile

import app.core2.DebouncedClickListener
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.logIn
import com.elmerio.features.mainActivity.openAccountRow
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.pullToRefresh
import com.elmerio.features.mainActivity.tap
import com.elmerio.features.authentication.verification.VerificationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import com.elmerio.features.store.profile.subControllers.SelectGenderSheetFragment
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import org.junit.runner.RunWith
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.waitForFragment
import com.elmerio.features.store.updateUserInfo.UpdateUserInfoFragment
import org.robolectric.shadows.ShadowDialog

/** The profile screen's save button, as the signed-in customer uses it. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    /** Logs the seed customer in and opens the profile screen once it shows the server's profile. */
    private fun openProfile(): ProfileFragment {
        app.openStore()
        app.logIn()
        app.openAccountRow("profile")
        // Waiting for the first-name field to hold "Sara", the seed name, makes sure the server's
        // profile has loaded before a test types over it; the !! fails the test if the screen
        // never appears.
        return app.waitFor({ it?.binding?.emailInput?.text?.toString() == "Sara" }) { app.find(ProfileFragment::class.java) }!!
    }

    /** Types the names (the first-name field is emailInput, the last-name field phoneInput) and taps save. */
    private fun save(profile: ProfileFragment, firstName: String, lastName: String) {
        profile.binding!!.emailInput.setText(firstName)
        profile.binding!!.phoneInput.setText(lastName)
        // Resetting the last click time lets the next click pass the debounce even when an earlier
        // tap was recent.
        DebouncedClickListener.lastClickTime = 0L
        // In this screen the title text carries the save action.
        profile.binding!!.titleText.performClick()
    }

    /**
     * Gives null when user 1 or the field is missing; the lock is the same one the other tests
     * take before touching the server's users.
     */
    private fun serverName(field: String): String? = synchronized(app.server) { app.server.users[1L]?.get(field)?.asString }

    @Test
    fun savingANewNameChangesTheCustomerOnTheServer() {
        save(openProfile(), "Nora", "Ali")
        assertEquals("Nora", app.waitFor({ it == "Nora" }) { serverName("first_name") })
    }

    @Test
    fun theActivityIsRecreatedWithTheGenderSheetOpen() {
        val profile = openProfile()
        // Tapping saveText opens the gender selection sheet, which must be resumed before the
        // activity is recreated.
        app.tap(profile.binding!!.saveText)
        assertNotNull(app.waitFor({ it?.isResumed == true }) { app.find(SelectGenderSheetFragment::class.java) })
        val before = app.activity
        // As when the device turns: the sheet is made again by the framework, and the store shows.
        before!!.recreate()
        // The identity check against the old activity proves the store fragment belongs to the new
        // activity and not the destroyed one.
        assertNotNull(app.waitFor({ it?.isResumed == true && it.activity !== before }) { app.find(RalbeZaFragment::class.java) })
    }

    @Test
    fun anEmptyFirstNameIsRefusedAndNothingIsSent() {
        save(openProfile(), "  ", "Omar")
        // Two spaces count as an empty first name, so the required-fields toast is shown.
        assertEquals("أكمل الحقول المطلوبة", app.waitFor({ it == "أكمل الحقول المطلوبة" }) { ShadowToast.getTextOfLatestToast() })
        // The server still holds the seed names, which proves no update was sent.
        assertEquals("Ali", serverName("last_name"))
        assertEquals("Sara", serverName("first_name"))
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheRequestRetriedWithTheNewOne() {
        val profile = openProfile()
        val session = app.component.provideUserSharedStore()
        val expired = session.getToken()
        // With every token expired, the save first fails on the server, which makes the client
        // refresh its token and retry.
        app.server.expireAllTokens()
        save(profile, "Nora", "Ali")
        assertEquals("Nora", app.waitFor({ it == "Nora" }) { serverName("first_name") })
        val token = session.getToken()
        // The stored token has changed, and the server maps the new one to user 1.
        assertNotEquals(expired, token)
        assertEquals(1L, app.server.sessions[token]?.userId)
    }

    @Test
    fun aPickedPictureIsUploadedAsTheAvatarWithTheNextSave() {
        val profile = openProfile()
        val picture = Uri.parse("content://pictures/avatar.png")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The content resolver serves an 8 by 8 PNG for the picture Uri, so the screen can read
        // real image bytes.
        shadowOf(profile.requireContext().contentResolver).registerInputStreamSupplier(picture) { ByteArrayInputStream(png) }
        profile.binding!!.avatarImage.performClick()
        val activity = app.activity!!
        // The picker intent that the avatar tap started gets back RESULT_OK with the picture Uri,
        // as if the customer had chosen it.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picture))
        app.waitFor({ it != null }) { profile.cameraImageFile }
        save(profile, "Sara", "Ali")
        // The takeIf skips a non-primitive avatar value, such as a JSON null, on which asString
        // would throw.
        val avatar = app.waitFor({ it != null }) { synchronized(app.server) { app.server.users[1L]?.get("avatar")?.takeIf { it.isJsonPrimitive }?.asString } }!!
        assertTrue(avatar, avatar.contains("/uploads/"))
    }

    @Test
    fun theMobileRowOpensItsEditorWhoseCountryListSetsTheCodeSentWithTheNumberAndItsCodeConfirmsIt() {
        val profile = openProfile()
        val b = profile.binding!!
        // The e-mail and mobile rows hold their word, value and arrow, so they are drawn with a size.
        assertTrue(b.container.width > 0 && b.formContainer.width > 0 && b.formContainer.height > 0)
        app.tap(b.formContainer)
        val edit = app.waitForFragment(UpdateUserInfoFragment::class.java)!!.binding!!
        val code = edit.root.findViewById<TextView>(R.id.country_code)
        assertEquals("+966", code.text.toString())
        app.tap(code)
        // The list of the field's preferred countries (SA, US): pick the US.
        val sheet = app.waitFor({ it != null }) { ShadowDialog.getLatestDialog() }!!
        app.tap(sheet.window!!.decorView.findViewWithTag<View>("US"))
        assertEquals("+1", app.waitFor({ it == "+1" }) { code.text.toString() })
        edit.root.findViewById<EditText>(R.id.phone_number).setText("2025550123")
        app.tap(edit.submitButton)
        // The server keeps the pending code under the full number, the picked "+1" joined to
        // "2025550123".
        val sent = app.waitFor({ it != null }) { app.server.pendingCode("+12025550123") }!!
        // The code typed on the code screen confirms the new number, kept with its own code.
        val verification = app.waitForFragment(VerificationFragment::class.java)!!
        verification.binding!!.codeInput.setText(sent)
        // The phone is stored as an object whose code and number fields are checked separately
        // below.
        val phone = app.waitFor({ it?.get("code")?.asString == "+1" }) { synchronized(app.server) { app.server.users[1L]?.getAsJsonObject("phone") } }
        assertEquals("+1", phone?.get("code")?.asString)
        assertEquals(2025550123L, phone?.get("number")?.asLong)
        // Back on the profile, a pull brings the new number.
        app.waitForFragment(UpdateUserInfoFragment::class.java)
        app.activity!!.onBackPressedDispatcher.onBackPressed()
        val shown = app.waitForFragment(ProfileFragment::class.java)!!
        pullToRefresh(shown.binding!!.swipeRefresh)
        // On the refreshed profile, passwordInput is the field that shows the mobile number.
        assertEquals("2025550123", app.waitFor({ it == "2025550123" }) { shown.binding?.passwordInput?.text?.toString() })
    }

    @Test
    fun theEmptyBirthdayFieldOpensTheDatePickerAndTheDatePickedIsSaved() {
        // Removing the birthday before the screen opens leaves the field empty, so it shows its
        // hint.
        synchronized(app.server) { app.server.users[1L]!!.remove("birthday") }
        val profile = openProfile()
        // A customer without a birthday: the empty field shows its hint, so it can be tapped.
        app.tap(profile.binding!!.labelPhone)
        val picker = app.waitFor({ it != null }) { ShadowDialog.getLatestDialog() as? android.app.DatePickerDialog }!!
        // The month argument counts from zero, so 2001, 1, 3 is the third of February, which the
        // field shows as "2001-02-03".
        picker.updateDate(2001, 1, 3)
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("2001-02-03", app.waitFor({ it == "2001-02-03" }) { profile.binding!!.labelPhone.text.toString() })
        save(profile, "Sara", "Ali")
        assertEquals("2001-02-03", app.waitFor({ it == "2001-02-03" }) { serverName("birthday") })
    }
}
