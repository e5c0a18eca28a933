package com.elmerio.features.authentication

import com.elmerio.aloyayri.R
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserFragment
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.logIn
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.waitForFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Login by the code the store server sends, from the account tab's guest header. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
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
        assertEquals(1L, app.server.sessions[token]?.userId)
    }

    @Test
    fun aNewContactsCodeLeadsToTheRegistrationFormWithoutASession() {
        app.openStore()
        app.logIn("new.customer@example.com")
        assertNotNull(app.waitForFragment(RegisterNewUserFragment::class.java))
        assertFalse(app.component.provideUserSharedStore().isLoggedIn())
        assertTrue(app.server.sessions.isEmpty())
    }
}
