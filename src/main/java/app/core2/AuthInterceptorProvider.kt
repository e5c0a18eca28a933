/*
 * Supplies an AuthInterceptor built on a new SessionStorage; AppComponent wraps it in DoubleCheck,
 * so it runs once per component.
 */
package app.core2

import com.elmerio.domain.responseHandler.AuthInterceptor
import javax.inject.Provider

internal class AuthInterceptorProvider(
    private val component: AppComponent
) : Provider<AuthInterceptor> {
    override fun get(): AuthInterceptor {
        val storage = component.provideUserSharedStore()
        return AuthInterceptor(storage)
    }
}
