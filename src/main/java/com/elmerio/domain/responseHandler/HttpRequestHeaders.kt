/*
 * Rebuilds each outgoing request with a fixed set of JSON, locale, currency, app and store
 * headers, keeping the original URL, method and body. Language and currency come from the optional
 * storages. They fall back to "ar" and "SAR" when a storage is absent or returns null.
 */
package com.elmerio.domain.responseHandler

import android.os.Build
import app.core2.AppTheme
import app.storage.CurrencyStorage
import app.storage.LanguageStorage
import app.storage.SessionStorage
import config.BuildConfig.IS_PREVIEW
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HttpRequestHeaders(
    private val userShared: SessionStorage,
    private val currentLanguage: LanguageStorage? = null,
    private val currentCurrency: CurrencyStorage? = null,
) : Interceptor {
    @Throws(IOException::class)

    override fun intercept(chain: Interceptor.Chain): Response {
        val currency = currentCurrency?.currentCurrency ?: "SAR"
        // The IS_PREVIEW build config selects the app name sent in s-app-name.
        val storeIdentifier: String = if (IS_PREVIEW) "app_preview" else "store"
        val lang = currentLanguage?.getCurrentLanguage()?.isoCode ?: "ar"
        val original: Request = chain.request()
        // header() replaces any existing value with the same name, unlike the addHeader used in
        // AuthInterceptor.
        val requestBuilder: Request.Builder = original.newBuilder()
            .url(original.url)
            .header("Accept", "application/json")
            .header("Content-Type", "application/json")
            .header("Currency", currency)
            .header("s-source", "mobile")
            .header("s-app-version", "4.0.13")
            .header("s-app-os", "android")
            .header("s-app-name", storeIdentifier)
            .header("s-app-os-version", Build.VERSION.RELEASE)
            .header("Accept-Language", lang)
            .header("CF-Access-Client-Id", "")
            .header("CF-Access-Client-Secret", "")
            .header("Store-Identifier", AppTheme.defaultTrackingId)

        // Carries over the original method and body unchanged.
        requestBuilder.method(original.method, original.body)

        return chain.proceed(requestBuilder.build())
    }
}
