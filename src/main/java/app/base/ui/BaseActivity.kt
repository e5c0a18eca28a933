/*
 * Base activity that applies the current locale before any content exists: it sets the window's
 * layout direction from the default locale, wraps base and configuration contexts through
 * LocaleContextWrapper, and caches one BaseContextWrappingDelegate. On create it builds the
 * subclass's view binding, shows its root and then calls onContentReady. It remembers the locale
 * on pause and recreates itself on resume if the default locale has changed in the meantime.
 */
package app.base.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.BaseContextWrappingDelegate
import app.theme.LocaleContextWrapper
import app.theme.LocaleDirection
import app.theme.LocaleState
import java.util.Locale
import androidx.viewbinding.ViewBinding as a_2

abstract class BaseActivity : AppCompatActivity() {
    private val localeManager = LocaleState()
    var binding: a_2? = null

    abstract fun onContentReady()
    abstract fun createBinding(): a_2?

    fun setupLayoutDirection(savedInstanceState: Bundle?) {
        val decorView = window.decorView
        val currentLocale = Locale.getDefault()
        // Only the language code is compared, so any regional variant of a listed language also
        // gets RTL.
        val isRtlLanguage = LocaleDirection.rtlLanguages.value.contains(currentLocale.language)
        val layoutDirection =
            if (isRtlLanguage) {
                View.LAYOUT_DIRECTION_RTL
            } else {
                View.LAYOUT_DIRECTION_LTR
            }
        decorView.setLayoutDirection(layoutDirection)

        // Each helper here makes the AppCompatActivity super call that its overriding caller does
        // not make itself; Android throws if an activity's onCreate, onPause or onResume never
        // reaches super.
        super.onCreate(savedInstanceState)
    }

    fun saveLocale() {
        super.onPause()
        val configuration = Locale.getDefault()
        localeManager.locale = configuration
    }

    fun checkLocaleChange() {
        super.onResume()
        // Compares the locale saved at the last pause with the current default, so a language
        // change made while paused triggers recreate and rebuilds the wrapped contexts and layout
        // direction.
        if (localeManager.locale != Locale.getDefault()) {
            recreate()
        }
    }

    override fun attachBaseContext(base: Context) {
        wrapBaseContext(base)
    }

    fun wrapBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }

    override fun getDelegate(): AppCompatDelegate {
        val default: AppCompatDelegate = super.getDelegate()
        var delegate = localeManager.delegate
        // The wrapping delegate is built once and kept in localeManager, so later calls return the
        // same instance.
        if (delegate == null) {
            delegate = BaseContextWrappingDelegate(default)
            localeManager.delegate = delegate
        }
        return delegate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupLayoutDirection(savedInstanceState)
        binding = createBinding()
        setContentView(binding?.root)

        onContentReady()
    }

    override fun onDestroy() {
        // The binding is cleared before destruction so this activity no longer holds its views.
        binding = null
        super.onDestroy()
    }

    override fun onPause() {
        saveLocale()
    }

    override fun onResume() {
        checkLocaleChange()
    }

    override fun createConfigurationContext(overrideConfiguration: Configuration): Context =
        wrapConfiguration(overrideConfiguration)

    fun wrapConfiguration(overrideConfiguration: Configuration): Context =
        LocaleContextWrapper.wrap(super.createConfigurationContext(overrideConfiguration))

    override fun getApplicationContext(): Context = wrapApplicationContext()

    fun wrapApplicationContext(): Context = super.getApplicationContext()
}
