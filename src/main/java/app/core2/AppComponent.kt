/*
 * Builds the app's dependency graph for Hilt. Each storage provider reads the application context
 * from the ApplicationContextModule, checks it is non-null and constructs a new storage object.
 * The repository providers instead build a fresh Retrofit through provideRetrofit and create an
 * API interface from it. Only the AuthInterceptor is memoised, through the DoubleCheck-wrapped
 * authInterceptorProvider; every other call returns a new instance, so storages and HTTP clients
 * are not shared between callers. The component is also the entry point Hilt's activity managers
 * use to open the activity-retained component and to read the fragment context flag.
 */
package app.core2

import app.storage.CartStorage
import app.api.AuthApi
import app.api.OrderDetailsApi
import app.api.ProductApi
import app.api.SecondaryStoreApi
import app.api.StoreApi
import app.prefs.NotificationSource
import com.appmattus.certificatetransparency.certificateTransparencyInterceptor
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder as RetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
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
import com.google.gson.GsonBuilder
import com.elmerio.domain.responseHandler.AuthInterceptor
import com.elmerio.domain.responseHandler.ExceptionInterceptor
import com.elmerio.domain.responseHandler.HttpRequestHeaders
import com.elmerio.models.AppSetting
import com.elmerio.models.AuthAuthenticator
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import io.sentry.android.okhttp.SentryOkHttpInterceptor
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AppComponent(
    val module: ApplicationContextModule
) : GeneratedComponent, AppConfigInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    val self: AppComponent = this

    /** No binding of the flag: the Hilt fragments keep the default. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /** Hilt's activity managers reach the retained component, and from it the activity's, through this. */
    override fun retainedComponentBuilder(): RetainedComponentBuilder = object : RetainedComponentBuilder {
        // The holder is not used; the builder returns itself so that build can follow.
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): RetainedComponentBuilder = this
        // Each build call creates a new ActivityRetainedComponentBuilder bound to this component.
        override fun build(): ActivityRetainedComponent = ActivityRetainedComponentBuilder(this@AppComponent)
    }
    /**
     * DoubleCheck memoises the provider, so every Retrofit built here shares one AuthInterceptor
     * and the one SessionStorage behind it. Each provideRetrofit call still creates a separate
     * SessionStorage for the authenticator and the header interceptor.
     */
    var authInterceptorProvider: Provider<AuthInterceptor> = DoubleCheck.provider(AuthInterceptorProvider(this))

    /**
     * Like the other storage providers, this throws a NullPointerException through
     * checkNotNullFromProvides if the module yields no context, and it returns a new CartStorage
     * on every call.
     */
    fun provideCartIdStore(): CartStorage {
        val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(module)
        Preconditions.checkNotNullFromProvides(appContext)
        return CartStorage(appContext)
    }

    fun provideCurrencyStore(): CurrencyStorage {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(module)
        Preconditions.checkNotNullFromProvides(context)
        return CurrencyStorage(context)
    }

    fun provideLanguageStoreSource(): LanguageStorage {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(module)
        Preconditions.checkNotNullFromProvides(context)
        return LanguageStorage(context)
    }

    /**
     * Builds a new OkHttpClient and Retrofit on every call. Each repository provider calls this
     * once, so no client, connection pool or interceptor chain is reused across repositories,
     * apart from the shared AuthInterceptor.
     */
    fun provideRetrofit(): Retrofit {
        val userStore = provideUserSharedStore()
        val authInterceptor = authInterceptorProvider.get()
        val languageStore = provideLanguageStoreSource()
        val currencyStore = provideCurrencyStore()
        val networkInterceptor = certificateTransparencyInterceptor()
        val client = OkHttpClient.Builder().run {
            // As a network interceptor, certificate transparency runs only on requests that reach
            // the network. It runs after the application interceptors below, which run in the
            // order they are added: auth, headers, exceptions, then Sentry.
            addNetworkInterceptor(networkInterceptor)
            addInterceptor(authInterceptor)
            // OkHttp calls the authenticator when a response carries an authentication challenge
            // such as 401; it uses the same SessionStorage as the header interceptor.
            authenticator(AuthAuthenticator(userStore))
            addInterceptor(HttpRequestHeaders(userStore, languageStore, currencyStore))
            addInterceptor(ExceptionInterceptor())
            addInterceptor(SentryOkHttpInterceptor())
            build()
        }

        Preconditions.checkNotNullFromProvides(client)


        return Retrofit.Builder().run {
            // The base URL is read from AppTheme each time a Retrofit is built, so a later change
            // to AppTheme.baseUrl affects only instances built after it.
            baseUrl(AppTheme.baseUrl)
            addConverterFactory(
                GsonConverterFactory.create(GsonBuilder().run {
                    // Lenient Gson accepts loosely formed JSON, such as unquoted names, that
                    // strict parsing would reject.
                    setLenient()
                    create()
                })
            )
            client(client)
            build()
        }

    }

    /**
     * Returns a new NotificationSource; the auth, store, secondary-store and order repository
     * providers each call this.
     */
    fun provideStoreCache(): NotificationSource {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(module)
        Preconditions.checkNotNullFromProvides(context)
        return NotificationSource(context)
    }

    fun provideUserSharedStore(): SessionStorage {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(module)
        Preconditions.checkNotNullFromProvides(context)
        return SessionStorage(context)
    }

    // AppConfig has no injected fields, so there is nothing to fill in.
    override fun inject(appConfig: com.elmerio.utils.AppConfig) {
    }

    companion object {
        @JvmStatic
        fun provideAppStore(appComponent: AppComponent): AdsStorage {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module)
            Preconditions.checkNotNullFromProvides(context)
            return AdsStorage(context)
        }

        @JvmStatic
        fun provideAppData(appComponent: AppComponent): AppData? {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module)
            Preconditions.checkNotNullFromProvides(context)
            return SchemaStorage(context).getAppData2()
        }

        @JvmStatic
        fun provideAppSetting(appComponent: AppComponent): AppSetting? {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module)
            Preconditions.checkNotNullFromProvides(context)
            return SchemaStorage(context).getAppSettings()
        }

        @JvmStatic
        fun provideStoreApi(appComponent: AppComponent): AuthRepository {
            return AuthRepository(
                appComponent.provideRetrofit().create(AuthApi::class.java),
                appComponent.provideStoreCache()
            )
        }

        @JvmStatic
        fun provideCartService(appComponent: AppComponent): ProductRepository {
            return ProductRepository(
                appComponent.provideRetrofit().create(ProductApi::class.java),
                appComponent.provideCartIdStore()
            )
        }

        @JvmStatic
        fun provideCacheStore(appComponent: AppComponent): IntroStorage {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module)
            Preconditions.checkNotNullFromProvides(context)
            return IntroStorage(context)
        }

        @JvmStatic
        fun provideLanguageWords(appComponent: AppComponent): LanguageWords {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module)
            Preconditions.checkNotNullFromProvides(context)
            // The words are checked after loading, so this provider fails when none are stored
            // instead of returning null.
            val words = LanguageWordsStorage(context).getLanguageWords()
            Preconditions.checkNotNullFromProvides(words)
            return words
        }

        @JvmStatic
        fun provideLanguageStore(appComponent: AppComponent): LanguageWordsStorage {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module)
            Preconditions.checkNotNullFromProvides(context)
            return LanguageWordsStorage(context)
        }

        @JvmStatic
        fun provideOrderRepository(appComponent: AppComponent): OrderDetailsRepository {
            val retrofit = appComponent.provideRetrofit()
            // the store cache is still created here, although this repository does not take it
            appComponent.provideStoreCache()
            return OrderDetailsRepository(
                retrofit.create(OrderDetailsApi::class.java)
            )
        }

        @JvmStatic
        fun provideUserRepository(appComponent: AppComponent): StoreRepository {
            return StoreRepository(
                appComponent.provideRetrofit().create(StoreApi::class.java),
                appComponent.provideStoreCache()
            )
        }

        @JvmStatic
        fun provideAppSettingsStore(appComponent: AppComponent): SchemaStorage {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module)
            Preconditions.checkNotNullFromProvides(context)
            return SchemaStorage(context)
        }

        @JvmStatic
        fun provideAuthRepository(appComponent: AppComponent): StoreRepository2 {
            return StoreRepository2(
                appComponent.provideRetrofit().create(SecondaryStoreApi::class.java),
                appComponent.provideStoreCache()
            )
        }

    }
}
