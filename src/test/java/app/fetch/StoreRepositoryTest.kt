/*
 * Reads the catalogue through the StoreRepository that the app's component provides, pointed at a
 * StoreServer through AppTheme.baseUrl. It checks that answers are parsed, that an error answer
 * arrives as an ApplicationError with its HTTP code, and that the boolean argument of
 * fetchProductDetails decides whether the cache may answer.
 */
package app.fetch

import org.robolectric.RuntimeEnvironment
import app.core2.AppComponent
import app.core2.AppTheme
import app.stub.StoreServer
import com.elmerio.domain.responseHandler.ApplicationError
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The catalogue read through the app's own component, Retrofit client and cache. */
@RunWith(RobolectricTestRunner::class)
class StoreRepositoryTest {
    private val server = StoreServer()
    private lateinit var repository: StoreRepository

    @Before
    fun start() {
        AppTheme.baseUrl = server.start(0)
        val app = RuntimeEnvironment.getApplication()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // provideUserRepository is the component's provider of StoreRepository.
        repository = AppComponent.provideUserRepository(component)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aProductListAndOneProductComeBackParsed() = runBlocking {
        val page = repository.getAllProducts(null, 1).first()
        assertTrue(page.data!!.any { it.id == 101L })
        // The true argument forces a read from the server.
        assertEquals("Ethiopia beans 250g", repository.fetchProductDetails(101, true).first().data!!.name)
    }

    @Test
    fun anErrorAnswerReachesTheCallerAsTheAppsError() = runBlocking {
        val error = runCatching { repository.fetchProductDetails(999999, true).first() }.exceptionOrNull()
        // An unknown id gives a 404, and its code is kept on the ApplicationError.
        assertEquals(404, (error as ApplicationError).code)
    }

    @Test
    fun aCachedReadIsServedFromTheCacheUntilForced() = runBlocking {
        // single() also checks that a cached read emits exactly one value.
        repository.fetchProductDetails(101, false).single()
        // With the server stopped, only the cache can answer the next read.
        server.stop()
        assertEquals("Ethiopia beans 250g", repository.fetchProductDetails(101, false).single().data!!.name)
        // A forced read must reach the server, so here it fails.
        val forced = runCatching { repository.fetchProductDetails(101, true).single() }.exceptionOrNull()
        assertTrue(forced is ApplicationError)
    }
}
