/*
 * Drives the app's login screens under Robolectric and checks each outcome on both sides: in the
 * app's user store, by token and logged-in state, and in app.server, whose users, sessions and
 * pending codes the tests read and change directly. The private helpers chain: openLogin reaches
 * the login screen from the account tab, loginTab selects a tab there, and emailLogin types an
 * address and sends it, while resendCode and providerPage hold steps shared by two or three tests.
 * Values that appear only after asynchronous work are read through app.waitFor, given a condition
 * and a block that reads the value.
 */
package com.elmerio.features.authentication

import com.elmerio.aloyayri.R
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserFragment
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.accountList
import com.elmerio.features.mainActivity.logIn
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.seedWord
import com.elmerio.features.mainActivity.waitForFragment
import android.widget.EditText
import android.os.Looper
import android.view.View
import app.core2.AppComponent
import app.core2.DebouncedClickListener
import com.elmerio.features.authentication.hostLogin.HostLoginFragment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import app.core2.AppTheme
import app.ui3.JsEventBridge
import com.elmerio.features.authentication.loginBySocial.LoginBySocialFragment
import com.google.gson.Gson
import java.net.URL

/** Login by the code the store server sends, from the account tab's guest header. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * JUnit builds a new instance of the class for each test method, so every test gets its own
     * AppRun.
     */
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun aCustomerLogsInByEmailWithTheCodeTheServerSent() {
        app.openStore()
        app.logIn("sara@example.com")
        assertEquals(R.id.ralbeZaFragment, app.waitForScreen(R.id.ralbeZaFragment))
        val token = app.component.provideUserSharedStore().getLoginModel()?.token
        // The saved token must be a key of the server's sessions, and its session must belong to
        // user 1, the id the server holds for this address.
        assertEquals(1L, app.server.sessions[token]?.userId)
    }

    @Test
    fun aNewContactsCodeLeadsToTheRegistrationFormWithoutASession() {
        app.openStore()
        app.logIn("new.customer@example.com")
        // The server sends a code even to an address it has no user for; that code leads to the
        // registration form instead of a session.
        assertNotNull(app.waitForFragment(RegisterNewUserFragment::class.java))
        assertFalse(app.component.provideUserSharedStore().isLoggedIn())
        assertTrue(app.server.sessions.isEmpty())
    }

    /** Registers new.customer@example.com as Huda Saleh, with [phone] in the form's phone field if given; returns the new customer. */
    private fun registerNewContact(phone: String? = null): com.google.gson.JsonObject {
        app.openStore()
        app.logIn("new.customer@example.com")
        val form = app.waitForFragment(RegisterNewUserFragment::class.java)!!
        form.binding!!.firstField.setText("Huda")
        form.binding!!.secondField.setText("Saleh")
        phone?.let { form.binding!!.phoneView.findViewById<EditText>(R.id.phone_number).setText(it) }
        form.binding!!.submitButton.performClick()
        // Registration answers asynchronously, so the token is waited for rather than read right
        // after the click.
        val token = app.waitFor({ it != null }) { app.component.provideUserSharedStore().getToken() }
        // Reads the server's maps under the same lock the tests take to change them; the user is
        // found through the session of the app's new token, so a token with no session fails here.
        return synchronized(app.server) { app.server.users[app.server.sessions[token]!!.userId]!! }
    }

    @Test
    fun aNewContactRegistersWithANameAndGetsASession() {
        val user = registerNewContact()
        assertEquals("Huda", user.get("first_name").asString)
        assertEquals("new.customer@example.com", user.get("email").asString)
        // Back in the store, which asks the new customer (no phone yet) for a mobile number.
        assertEquals(R.id.forceUpdateMobileNumberSheetFragment, app.waitForScreen(R.id.forceUpdateMobileNumberSheetFragment))
    }

    @Test
    fun aPhoneGivenOnTheRegistrationFormIsKeptWithTheNewCustomer() {
        assertEquals(501234567L, registerNewContact("501234567").getAsJsonObject("phone").get("number").asLong)
    }

    @Test
    fun aWrongCodeShowsTheServersError() {
        // The steps of logIn up to the code screen.
        emailLogin("sara@example.com")
        val verification = app.waitForFragment(VerificationFragment::class.java)!!
        // The code exists only once the server has handled the send, so it is waited for by
        // contact.
        val code = app.waitFor({ it != null }) { app.server.pendingCode("sara@example.com") }!!
        // Of two four-digit strings, the one that differs from the issued code is typed, so the
        // entry is wrong whatever code the server drew. No submit click follows: setting the text
        // is enough for the code screen to send it, as in the other tests.
        verification.binding!!.codeInput.setText(if (code == "0000") "1111" else "0000")
        // The toast carries the server's error text; waiting on that exact text means the
        // assertion fails only if it never appears.
        assertEquals("The code is wrong", app.waitFor({ it == "The code is wrong" }) { ShadowToast.getTextOfLatestToast() })
        assertFalse(app.component.provideUserSharedStore().isLoggedIn())
    }

    /** The login screen from the account tab's guest header. */
    private fun openLogin(): LoginFragment {
        app.openStore()
        val list = app.accountList()
        app.row({ list }, 0)!!.performClick()
        return app.waitForFragment(LoginFragment::class.java)!!
    }

    /** The login screen on its phone tab (tag true) or its e-mail tab (tag false). */
    private fun loginTab(phone: Boolean): LoginFragment {
        val login = openLogin()
        // Each tab carries a Boolean tag, true for phone and false for e-mail; first throws if no
        // tab has the wanted tag, so a changed tag fails the helper at once.
        val tabs = login.binding!!.tabLayout
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == phone }.select()
        return login
    }

    private fun phoneLogin() = loginTab(true)

    /** The e-mail tab with [email] typed and sent: the server sends it a code. */
    private fun emailLogin(email: String) = loginTab(false).also { login ->
        login.binding!!.emailView.findViewById<EditText>(R.id.et_email).setText(email)
        login.binding!!.actionButton.performClick()
    }

    @Test
    fun theLoginScreenShowsTheStoresWordsAndItsSendButtonSendsTheCode() {
        val login = loginTab(false)
        val b = login.binding!!
        // The tabs' custom views are TextViews; the cast fails the test if a tab has another view
        // or none.
        val tabs = (0 until b.tabLayout.tabCount).map { b.tabLayout.getTabAt(it)!!.customView as android.widget.TextView }
        // Phone tab first, then e-mail, each with the word app.seedWord gives for its key.
        assertEquals(listOf(app.seedWord("common.elements.mobile"), app.seedWord("common.elements.email")), tabs.map { it.text.toString() })
        assertEquals(app.seedWord("blocks.header.select_login_way"), b.labelOne.text.toString())
        assertEquals(app.seedWord("mobile_app.strings.sign_in_message"), b.labelTwo.text.toString())
        assertEquals(app.seedWord("mobile_app.strings.welcome_visitor"), b.labelThree.text.toString())
        // The send button sits inside the action view under the id btn_elmerio; its text is
        // checked here, while the click below goes to the outer view.
        val send = b.actionButton.findViewById<android.widget.Button>(R.id.btn_elmerio)
        assertEquals(app.seedWord("blocks.header.login"), send.text.toString())
        // A width above zero shows the tabs and the button were laid out, not only given text.
        assertTrue(tabs.all { it.width > 0 } && send.width > 0)
        b.emailView.findViewById<EditText>(R.id.et_email).setText("sara@example.com")
        b.actionButton.performClick()
        assertNotNull(app.waitForFragment(VerificationFragment::class.java))
    }

    @Test
    fun aCustomerLogsInByPhoneWithTheCodeTheServerSent() {
        val login = phoneLogin()
        login.binding!!.phoneView.findViewById<EditText>(R.id.phone_number).setText("501234567")
        login.binding!!.actionButton.performClick()
        val verification = app.waitForFragment(VerificationFragment::class.java)!!
        // The typed 501234567 reaches the server as +966501234567: the server keys the pending
        // code by the number with this prefix.
        val code = app.waitFor({ it != null }) { app.server.pendingCode("+966501234567") }!!
        verification.binding!!.codeInput.setText(code)
        // Entering the code stores the login asynchronously, so the token is waited for before the
        // server's sessions are checked.
        val token = app.waitFor({ it != null }) { app.component.provideUserSharedStore().getLoginModel()?.token }
        assertEquals(1L, app.server.sessions[token]?.userId)
    }

    @Test
    fun theSendButtonIsOffWhileThePhoneFieldHoldsNoNumber() {
        val login = phoneLogin()
        val field = login.binding!!.phoneView.findViewById<EditText>(R.id.phone_number)
        field.setText("501234567")
        assertTrue(login.binding!!.actionButton.isEnabled)
        field.setText("")
        assertFalse(login.binding!!.actionButton.isEnabled)
    }

    @Test
    fun aStoreWithForcedLoginOpensTheLoginFirstAndTheCodeLeadsToTheStore() {
        // The store's auth setting is changed before launch so that the app finds the forced login
        // at its start; the lock is the server's, as elsewhere.
        synchronized(app.server) { app.server.store.getAsJsonObject("settings").getAsJsonObject("auth").addProperty("forced", true) }
        AppComponent.provideCacheStore(app.component).saveOpenIntro(true)
        app.launch()
        assertEquals(R.id.hostLoginSheetFragment, app.waitForScreen(R.id.hostLoginSheetFragment))
        assertFalse(app.find(HostLoginFragment::class.java)!!.isGuest)
        val login = app.waitForFragment(LoginFragment::class.java)!!
        val tabs = login.binding!!.tabLayout
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == false }.select()
        login.binding!!.emailView.findViewById<EditText>(R.id.et_email).setText("sara@example.com")
        login.binding!!.actionButton.performClick()
        val verification = app.waitForFragment(VerificationFragment::class.java)!!
        verification.binding!!.codeInput.setText(app.waitFor({ it != null }) { app.server.pendingCode("sara@example.com") }!!)
        assertEquals(R.id.ralbeZaFragment, app.waitForScreen(R.id.ralbeZaFragment))
        assertTrue(app.component.provideUserSharedStore().isLoggedIn())
    }

    /**
     * On the code screen for [contact], waits out the resend countdown and taps [option] (the screen's
     * SMS or e-mail resend): the server issues a new code, the old one is refused and the new one logs in.
     */
    private fun resendCode(contact: String, option: (VerificationFragment) -> View) {
        val verification = app.waitForFragment(VerificationFragment::class.java)!!
        val old = app.waitFor({ it != null }) { app.server.pendingCode(contact) }!!
        // Advances the main looper's clock by 61 seconds, running every task posted for that span,
        // so the countdown ends without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // Clears the shared last-click time of the debounced listener, so the resend tap is not
        // measured against the earlier tap.
        DebouncedClickListener.lastClickTime = 0L
        option(verification).performClick()
        // The new code is the first pending code for the contact that differs from the old one.
        val new = app.waitFor({ it != old }) { app.server.pendingCode(contact) }!!
        verification.binding!!.codeInput.setText(old)
        assertEquals("The code is wrong", app.waitFor({ it == "The code is wrong" }) { ShadowToast.getTextOfLatestToast() })
        verification.binding!!.codeInput.setText(new)
        // The nested safe calls stay null until a token is stored and the server has a session for
        // it; that session must be user 1's.
        assertEquals(1L, app.waitFor({ it != null }) { app.component.provideUserSharedStore().getLoginModel()?.token?.let { app.server.sessions[it]?.userId } })
    }

    @Test
    fun aCodeResentBySmsReplacesTheFirst() {
        val login = phoneLogin()
        login.binding!!.phoneView.findViewById<EditText>(R.id.phone_number).setText("501234567")
        login.binding!!.actionButton.performClick()
        resendCode("+966501234567") { it.binding!!.thirdOptionView }
    }

    @Test
    fun aCodeResentByEmailReplacesTheFirst() {
        emailLogin("sara@example.com")
        resendCode("sara@example.com") { it.binding!!.secondOptionView }
    }

    /** The login screen's provider icon: the provider's page in the social login web view. */
    private fun providerPage(): Pair<LoginBySocialFragment, String> {
        val login = openLogin()
        DebouncedClickListener.lastClickTime = 0L
        // The google button is drawn in the social block (a placeholder image, no art).
        assertTrue(login.binding!!.iconThree.let { it.width > 0 && it.height > 0 && it.parent === login.binding!!.contentLayout })
        login.binding!!.iconThree.performClick() // google
        val social = app.waitForFragment(LoginBySocialFragment::class.java)!!
        // lastLoadedUrl stays null until the social screen's web view is told to load a page; the
        // fragment and that URL are returned together.
        return social to app.waitFor({ it != null }) { shadowOf(social.binding!!.webView).lastLoadedUrl }!!
    }

    @Test
    fun aProvidersPageSignsTheCustomerIn() {
        val (social, page) = providerPage()
        assertEquals("${AppTheme.baseUrl}auth/social-login/google", page)
        // The web view runs the page's script: its calls to the app's "Android" bridge.
        val bridge = shadowOf(social.binding!!.webView).getJavascriptInterface("Android") as JsEventBridge
        // Matches one double-quoted JavaScript string literal: any run of characters other than a
        // quote or backslash, or a backslash with the character it escapes; the outer parentheses
        // make it a capture group.
        val string = "(\"(?:[^\"\\\\]|\\\\.)*\")"
        // Robolectric's web view runs no scripts, so the test fetches the page's text itself,
        // finds each Android.customEventWithData call with two string arguments and replays them
        // on the bridge in page order; Gson decodes each literal, escapes included, into the
        // string the script would pass.
        Regex("Android\\.customEventWithData\\($string, $string\\)").findAll(URL(page).readText()).forEach {
            bridge.customEventWithData(Gson().fromJson(it.groupValues[1], String::class.java), Gson().fromJson(it.groupValues[2], String::class.java))
        }
        // The bridge's sign-in event saves a token asynchronously; that token must name user 1's
        // session.
        val token = app.waitFor({ it != null }) { app.component.provideUserSharedStore().getToken() }
        assertEquals(1L, app.server.sessions[token]?.userId)
        assertEquals(R.id.ralbeZaFragment, app.waitForScreen(R.id.ralbeZaFragment))
    }

    @Test
    fun theBridgeTakesASignInOnlyFromTheStoresPageAndAnErrorKeepsThePage() {
        val (social, _) = providerPage()
        val web = social.binding!!.webView
        val bridge = shadowOf(web).getJavascriptInterface("Android") as JsEventBridge
        // The page's error shows its message, and the customer stays on the page, signed out.
        bridge.customEventWithData("mobile::social-error-message", "{\"details\":{\"message\":\"Sign-in was cancelled\"}}")
        assertEquals("Sign-in was cancelled", app.waitFor({ it == "Sign-in was cancelled" }) { ShadowToast.getTextOfLatestToast() })
        assertTrue(social.isResumed)
        // A page of another site, followed from the provider's page, can't sign anyone in.
        web.loadUrl("https://elsewhere.example/")
        bridge.customEventWithData("mobile::social-authorized", "{\"details\":{\"token\":\"forged\"}}")
        // Gives any handling the event posted half a second of main-looper time before the check
        // that nothing changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(app.component.provideUserSharedStore().isLoggedIn())
        assertTrue(social.isResumed)
    }

    @Test
    fun aProvidersPageThatFailsToLoadLeadsBackToTheLoginScreen() {
        val (social, _) = providerPage()
        val web = social.binding!!.webView
        // Reports a failed load to the screen's web view client, with neither a request nor an
        // error object given.
        shadowOf(web).webViewClient.onReceivedError(web, null, null)
        assertNotNull(app.waitFor({ it?.isResumed == true }) { app.find(LoginFragment::class.java) })
        // No longer added: the social screen was removed, not just covered by the login screen.
        assertFalse(social.isAdded)
    }
}
