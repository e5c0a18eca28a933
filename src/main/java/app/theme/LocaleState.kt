/*
 * Holds two mutable fields; locale starts as the default locale when an instance is created.
 */
package app.theme

import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/**
 * An activity's locale bookkeeping: the locale in use when it was last paused, and its wrapped
 * AppCompat delegate.
 */
class LocaleState {
    var locale: Locale = Locale.getDefault()
    var delegate: AppCompatDelegate? = null
}
