/*
 * Runs one settings action chosen by the constructor type: 0 asks the main screen to require
 * login, 1 sends a logout, 2 opens the language sheet and any other value opens the currency
 * sheet. Both sheets get their list from the fragment in a bundle. Each is shown on the fragment's
 * child manager under its class-name tag and reports the pick through a callback.
 */
package app.lambdas

import bundle.BundleUtils
import com.elmerio.features.store.selectCurrency.SelectCurrencySheetFragment
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.models.Currency
import kotlin.jvm.internal.Lambda
import app.norneria.UserLoginRequired
import app.norneria.UserLoggedOut as UserLogout

class SettingsDialogLauncher(

    private val fragment: SettingsFragment,
    private val type: Int

) : Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        when (type) {
            0 -> fragment.sendMainAction(UserLoginRequired)
            1 -> fragment.sendMainAction(UserLogout)
            2 -> {
                val sheet = SelectLanguageSheetFragment()
                sheet.setArguments(
                    BundleUtils.bundleOf(
                        "from_settings" to true,
                        "language_list" to fragment.supportedList
                    )
                )
                // Picking a language runs SettingsLanguageCallback, which restarts at the splash
                // screen.
                sheet.onLanguageSelected = SettingsLanguageCallback(fragment)
                sheet.show(
                    fragment.childFragmentManager,
                    "SelectLanguageSheetFragment"
                )
            }
            else -> {
                val sheet = SelectCurrencySheetFragment()
                sheet.setArguments(
                    BundleUtils.bundleOf(
                        "currency_list" to fragment.currencyList
                    )
                )
                // SettingsCallbacks with type 2 expects a Currency argument, which is what lets
                // this cast match the sheet's callback.
                @Suppress("UNCHECKED_CAST")
                sheet.onCurrencySelected = SettingsCallbacks(
                    fragment,
                    2
                ) as (Currency) -> Unit
                sheet.show(
                    fragment.childFragmentManager,
                    "SelectCurrencySheetFragment"
                )
            }
        }
    }
}
