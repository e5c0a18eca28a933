package app.core2

import androidx.emoji2.text.o_2
import app.api.AuthApi
import app.api.OrderDetailsApi
import app.api.ProductApi
import app.api.SecondaryStoreApi
import app.api.StoreApi
import app.prefs.NotificationSource
import app.fetch.AuthRepository
import app.fetch.OrderDetailsRepository
import app.fetch.ProductRepository
import app.fetch.StoreRepository
import app.fetch.StoreRepository2
import app.storage.AdsStorage
import app.storage.CurrencyStorage
import app.storage.IntroStorage
import app.storage.LanguageStorage
import app.storage.LanguageWordsStorage
import app.storage.SchemaStorage
import app.storage.SessionStorage
import com.google.gson.k_2
import com.elmerio.domain.responseHandler.AuthInterceptor
import com.elmerio.domain.responseHandler.ExceptionInterceptor
import com.elmerio.domain.responseHandler.HttpRequestHeaders
import com.elmerio.models.AppSetting
import com.elmerio.models.AuthAuthenticator
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import io.h0_2
import io.sentry.android.okhttp.SentryOkHttpInterceptor
import okhttp3.OkHttpClient
import up.v0_2
import up.w0_2

internal class AppComponent(
    val module: nm.a_2
) : HiltWrapper_AppComponent, km.a_2, dagger.hilt.android.internal.managers.c_2, om.a_2 {
    val self: AppComponent = this
    /**
     * The provider is wrapped once at construction, so every Retrofit built here reuses the same
     * interceptor instance.
     */
    var authInterceptorProvider: go.a_2<AuthInterceptor> = pm.a_2.a(AuthInterceptorProvider(this))

    fun provideCartIdStore(): o_2 {
        val appContext = module.a
        dagger.internal.Preconditions.checkNotNull(appContext)
        return o_2(appContext)
    }

    fun provideCurrencyStore(): CurrencyStorage {
        val context = module.a
        dagger.internal.Preconditions.checkNotNull(context)
        return CurrencyStorage(context)
    }

    fun provideLanguageStoreSource(): LanguageStorage {
        val context = module.a
        dagger.internal.Preconditions.checkNotNull(context)
        return LanguageStorage(context)
    }

    /**
     * Every call builds a new OkHttpClient and Retrofit; repositories made below each get their
     * own.
     */
    fun provideRetrofit(): w0_2 {
        val userStore = provideUserSharedStore()
        val authInterceptor = authInterceptorProvider.get()
        val languageStore = provideLanguageStoreSource()
        val currencyStore = provideCurrencyStore()
        val init = d5.d3_2.t
        val config = p7.a_2()
        init.invoke(config)
        val networkInterceptor = b8.g_2(h0_2.g0(config.a), h0_2.g0(config.b), config.c)
        // Application interceptors run in the order added: auth first, then headers, then
        // exception mapping, then Sentry, so Sentry sees the request closest to the network.
        val client = OkHttpClient.Builder().run {
            addNetworkInterceptor(networkInterceptor)
            addInterceptor(authInterceptor)
            // The authenticator only runs on an authentication challenge from the server, after
            // the interceptors have produced a response.
            authenticator(AuthAuthenticator(userStore))
            addInterceptor(HttpRequestHeaders(userStore, languageStore, currencyStore))
            addInterceptor(ExceptionInterceptor())
            addInterceptor(SentryOkHttpInterceptor())
            build()
        }

        dagger.internal.Preconditions.checkNotNull(client)


        return v0_2().run {
            // The base URL is read from AppTheme when this runs, so changing it later affects only
            // clients built afterwards.
            b(AppTheme.baseUrl)
            a(
                vp.a_2.c(k_2().run {
                    // The Gson builder flag is set before building the converter; later changes to
                    // the builder do not reach it.
                    j = true
                    a()
                })
            )
            b = client
            c()
        }

    }

    fun provideStoreCache(): NotificationSource {
        val context = module.a
        dagger.internal.Preconditions.checkNotNull(context)
        return NotificationSource(context)
    }

    fun provideUserSharedStore(): SessionStorage {
        val context = module.a
        dagger.internal.Preconditions.checkNotNull(context)
        return SessionStorage(context)
    }

    companion object {
        fun provideAppStore(appComponent: AppComponent): AdsStorage {
            val context = appComponent.module.a
            dagger.internal.Preconditions.checkNotNull(context)
            return AdsStorage(context)
        }

        fun provideAppData(appComponent: AppComponent): AppData? {
            val context = appComponent.module.a
            dagger.internal.Preconditions.checkNotNull(context)
            return SchemaStorage(context).getAppData2()
        }

        fun provideAppSetting(appComponent: AppComponent): AppSetting? {
            val context = appComponent.module.a
            dagger.internal.Preconditions.checkNotNull(context)
            return SchemaStorage(context).getAppSettings()
        }

        fun provideStoreApi(appComponent: AppComponent): AuthRepository {
            return AuthRepository(
                appComponent.provideRetrofit().b(AuthApi::class.java),
                appComponent.provideStoreCache()
            )
        }

        fun provideCartService(appComponent: AppComponent): ProductRepository {
            return ProductRepository(
                appComponent.provideRetrofit().b(ProductApi::class.java),
                appComponent.provideCartIdStore()
            )
        }

        fun provideCacheStore(appComponent: AppComponent): IntroStorage {
            val context = appComponent.module.a
            dagger.internal.Preconditions.checkNotNull(context)
            return IntroStorage(context)
        }

        fun provideLanguageWords(appComponent: AppComponent): LanguageWords? {
            val context = appComponent.module.a
            dagger.internal.Preconditions.checkNotNull(context)
            // The words are checked after loading, so this provider fails when none are stored
            // instead of returning null, despite the nullable type.
            val words = LanguageWordsStorage(context).getLanguageWords()
            dagger.internal.Preconditions.checkNotNull(words)
            return words
        }

        fun provideLanguageStore(appComponent: AppComponent): LanguageWordsStorage {
            val context = appComponent.module.a
            dagger.internal.Preconditions.checkNotNull(context)
            return LanguageWordsStorage(context)
        }

        fun provideOrderRepository(appComponent: AppComponent): OrderDetailsRepository {
            val retrofit = appComponent.provideRetrofit()
            // the store cache is still created here, although this repository does not take it
            appComponent.provideStoreCache()
            return OrderDetailsRepository(
                retrofit.b(OrderDetailsApi::class.java)
            )
        }

        fun provideUserRepository(appComponent: AppComponent): StoreRepository {
            return StoreRepository(
                appComponent.provideRetrofit().b(StoreApi::class.java),
                appComponent.provideStoreCache()
            )
        }

        fun provideAppSettingsStore(appComponent: AppComponent): SchemaStorage {
            val context = appComponent.module.a
            dagger.internal.Preconditions.checkNotNull(context)
            return SchemaStorage(context)
        }

        fun provideAuthRepository(appComponent: AppComponent): StoreRepository2 {
            return StoreRepository2(
                appComponent.provideRetrofit().b(SecondaryStoreApi::class.java),
                appComponent.provideStoreCache()
            )
        }

    }
}
