/*
 * Backs several settings callbacks with one class whose constructor type picks what invoke does.
 * Types 0 and 1 handle a store-about item by opening its URL or by navigating to its info page,
 * type 2 switches the currency, and every other type opens the item's URL. The currency switch
 * reads every preference it keeps, clears the user preferences through the fragment's userShared,
 * writes the kept values back, stores the new currency and then restarts at the splash screen.
 * When the fragment has no context, the URL and storage steps are skipped.
 */
package app.lambdas

import app.storage.CartStorage
import com.google.gson.Gson
import com.elmerio.aloyayri.R
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.models.Currency
import com.elmerio.models.PaymentMethodModel
import com.elmerio.models.StoreAbout
import com.elmerio.models.StoreCategory
import app.core2.openUrl
import kotlin.jvm.internal.Lambda
import prefs.PreferenceReader
import prefs.PreferenceNames
import app.store.sheets.GeneralDispatcher
import app.storage.CategoriesStorage
import app.storage.LanguageStorage
import app.storage.LanguageWordsStorage
import app.storage.PaymentMethodsStorage
import app.storage.SchemaStorage

/**
 * Callback shared by several settings actions; [type] selects which one runs.
 */
class SettingsCallbacks(

    private val fragment: SettingsFragment,
    private val type: Int

) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    /**
     * Returns Unit when it acted and null when it did nothing. Type 0 opens the item's URL and
     * needs both a URL and a context. Any other type navigates to the page-info screen and needs
     * only an id, with a missing name sent as an empty title.
     */
    fun onStoreAboutClicked(about: StoreAbout): Unit? {
        when (type) {
            0 -> {
                val url = about.url
                if (url != null) {
                    val context = fragment.context
                    if (context != null) {
                        context.openUrl(url)
                        return Unit
                    }
                }
                return null
            }
            else -> {
                val id = about.id
                if (id != null) {
                    val name = about.name
                    fragment.navigate(
                        R.id.action_global_pageInfoFragment,
                        GeneralDispatcher.buildTitledPageArgs(name ?: "", id),
                        null
                    )
                    return Unit
                }
                return null
            }
        }
    }

    /**
     * Opens the item's URL when both the URL and the fragment's context exist, and otherwise does
     * nothing.
     */
    fun openStoreUrl(about: StoreAbout) {
        when (type) {
            3 -> {
                val url = about.url
                if (url != null) {
                    val context = fragment.context
                    if (context != null) {
                        context.openUrl(url)
                    }
                }
            }
            else -> {
                val url = about.url
                if (url != null) {
                    val context = fragment.context
                    if (context != null) {
                        context.openUrl(url)
                    }
                }
            }
        }
    }

    /**
     * Arguments are cast without checks, so callers must pass a StoreAbout for every type except
     * 2, which needs a Currency. Types 0 and 1 pass on the nullable result of onStoreAboutClicked,
     * and the rest return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> return onStoreAboutClicked(p1 as StoreAbout)
            1 -> return onStoreAboutClicked(p1 as StoreAbout)
            2 -> {
                val currency = p1 as Currency
                val code = currency.code
                // A currency without a code changes nothing and does not navigate. A missing
                // symbol is stored as an empty string, so a currency with a code and a null symbol
                // saves current_symbol as "".
                if (code != null) {
                    val symbol = currency.symbol ?: ""
                    val context = fragment.context
                    if (context != null) {
                        // Keep the stored state that must survive switching the currency
                        val cart = CartStorage(context).getCart()
                        val isOpenIntroImages = context.getSharedPreferences(
                            PreferenceNames.getPreferenceFileName(context),
                            0
                        ).getBoolean("is_open_intro_images", false)
                        val words = LanguageWordsStorage(context).getLanguageWords()
                        val supported = LanguageStorage(context).getCurrentLanguage()
                        val isLangChanged = context.getSharedPreferences(
                            PreferenceNames.getPreferenceFileName(context),
                            0
                        ).getBoolean("is_lang_changed", false)
                        // Unlike the two flags above, this one defaults to true when unset, so an
                        // absent value is written back as true.
                        val isFirstTime = context.getSharedPreferences(
                            PreferenceNames.getPreferenceFileName(context),
                            0
                        ).getBoolean("is_first_time_160", true)
                        val categories =
                            PreferenceReader(context, 6).readList(StoreCategory::class.java, "categories_list")
                        val paymentMethods =
                            PreferenceReader(context, 6).readList(PaymentMethodModel::class.java, "payment_methods")
                        val schemaModel = SchemaStorage(context).getSchemaModel()
                        val user = fragment.userShared.getUser()
                        val login = fragment.userShared.getLoginModel()
                        // All reads happen before this call and all writes after it, so the values
                        // saved back are the ones held before clearing.
                        fragment.userShared.clearPreferences()
                        // A null cart, user or login is not written back, which leaves that entry
                        // as the clear left it.
                        if (cart != null) {
                            context.getSharedPreferences(
                                PreferenceNames.getPreferenceFileName(context),
                                0
                            ).edit().putString(
                                "cart",
                                Gson().toJson(cart)
                            ).apply()
                        }
                        context.getSharedPreferences(
                            PreferenceNames.getPreferenceFileName(context),
                            0
                        ).edit().putBoolean("is_open_intro_images", isOpenIntroImages).apply()
                        context.getSharedPreferences(
                            PreferenceNames.getPreferenceFileName(context),
                            0
                        ).edit().putString(
                            "language_words_model",
                            Gson().toJson(words)
                        ).apply()
                        CategoriesStorage(context).saveCategories(categories)
                        PaymentMethodsStorage(context).savePaymentMethods(paymentMethods)
                        SchemaStorage(context).saveSchemaModel(schemaModel)
                        val languageStorage = LanguageStorage(context)
                        languageStorage.saveLanguage(supported)
                        languageStorage.setFirstTimeFlag(isFirstTime)
                        languageStorage.setLanguageChanged(isLangChanged)
                        if (user != null) {
                            fragment.userShared.saveUser(user)
                        }
                        if (login != null) {
                            fragment.userShared.saveLoginModel(login)
                        }
                        // The new currency code and symbol are written after all the restored
                        // state.
                        context.getSharedPreferences(
                            PreferenceNames.getPreferenceFileName(context),
                            0
                        ).edit().putString("current_currency", code).apply()
                        context.getSharedPreferences(
                            PreferenceNames.getPreferenceFileName(context),
                            0
                        ).edit().putString("current_symbol", symbol).apply()
                    }
                    // This navigation runs whenever the currency has a code, even if there was no
                    // context to store anything.
                    fragment.navigate(
                        R.id.action_ralbeZaFragment_to_splashFragment,
                        null,
                        R.id.nav_host_activity
                    )
                }
                return Unit
            }
            // Type 3 and any other type both open the item's URL through openStoreUrl.
            3 -> {
                openStoreUrl(p1 as StoreAbout)
                return Unit
            }
            else -> {
                openStoreUrl(p1 as StoreAbout)
                return Unit
            }
        }
    }
}
