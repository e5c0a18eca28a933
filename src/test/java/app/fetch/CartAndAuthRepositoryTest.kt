/*
 * Runs the app's CartService and StoreApi, taken from the Hilt-generated AppComponent, against a
 * StoreServer whose address is written into AppTheme before any service is read. Each flow is read
 * with first(), so one emission counts as the call's answer, and a refusal from the server comes
 * back as a thrown ApplicationError that runCatching captures. The cart test goes through create,
 * add, update and remove in that order, because each step needs the cart or line the step before
 * it made.
 */
package app.fetch

import org.robolectric.RuntimeEnvironment
import app.core2.AppComponent
import app.core2.AppTheme
import app.stub.StoreServer
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.AuthModel
import com.elmerio.models.LoginModel
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cart and sign-in rules the app's jobs rest on, through the app's own repositories. */
@RunWith(RobolectricTestRunner::class)
class CartAndAuthRepositoryTest {
    private val server = StoreServer()
    private lateinit var component: AppComponent

    @Before
    fun start() {
        // The address is set before the component is asked for any service below.
        AppTheme.baseUrl = server.start(0)
        val app = RuntimeEnvironment.getApplication()
        // The test application is Hilt's generated one, so its component is cast to AppComponent
        // to reach the providers.
        component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theCartFollowsAddUpdateAndRemove() = runBlocking {
        val cart = AppComponent.provideCartService(component)
        // A cart has to exist before a line can be added to it.
        cart.generateCart().first()
        cart.addCartItemFlow(102, 2, null).first()
        // single() also checks that the cart holds exactly the one line just added, whose id the
        // next calls need.
        val item = cart.fetchCart().first().data!!.items!!.single()
        cart.updateCartItem(3, item.id, "", null).first()
        // The quantity goes from the 2 that was added to the 3 that was sent.
        assertEquals(3, cart.fetchCart().first().data!!.items!!.single().quantity)
        cart.removeItem(item.id).first()
        // A null item list and an empty one both count as an empty cart.
        assertTrue(cart.fetchCart().first().data!!.items.isNullOrEmpty())
    }

    @Test
    fun aCouponAppliesOnlyWhenItExists() = runBlocking {
        val cart = AppComponent.provideCartService(component)
        cart.generateCart().first()
        cart.addCartItemFlow(102, 1, null).first()
        assertNotNull(cart.addCoupon("SAVE10").first().data)
        // The unknown code makes the flow throw, and runCatching turns that into the value checked
        // below.
        val error = runCatching { cart.addCoupon("NO-SUCH-CODE").first() }.exceptionOrNull()
        assertTrue(error is ApplicationError)
    }

    @Test
    fun onlyTheIssuedCodeVerifies() = runBlocking {
        val auth = AppComponent.provideStoreApi(component)
        val login = AuthModel(authType = AuthModel.TabType.Email, email = "sara@example.com")
        // Login makes the server issue a code for the e-mail, and pendingCode reads it back
        // further down.
        auth.login(login).first()
        val wrong = runCatching { auth.verifyCode(login.copy(code = "x")).first() }.exceptionOrNull()
        assertTrue(wrong is ApplicationError)
        val verified: LoginModel = auth.verifyCode(login.copy(code = server.pendingCode("sara@example.com"))).first()
        assertNotNull(verified.token)
    }
}
