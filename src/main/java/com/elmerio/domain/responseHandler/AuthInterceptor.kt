/*
 * Adds a bearer Authorization header to every outgoing request, using the stored access token or,
 * when built with isRefresh, the refresh token from the stored login model.
 */
package com.elmerio.domain.responseHandler

import app.storage.SessionStorage
import com.elmerio.models.LoginModel
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val userShared: SessionStorage,
    private val isRefresh: Boolean = false
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Refresh calls authenticate with the stored refresh token instead of the access token
        val token: String? =
            if (isRefresh) userShared.getLoginModel()?.refreshToken else userShared.getToken()
        val request = chain.request()
            .newBuilder()
            .addHeader("Authorization", "Bearer ${token ?: ""}")
            .build()
        return chain.proceed(request)
    }
}
