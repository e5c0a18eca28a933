/*
 * AppCompatDelegate decorator: every override forwards straight to the wrapped superDelegate,
 * which keeps all AppCompat state and behaviour. The one exception is attachBaseContext2, which
 * lets the base class and then the wrapped delegate adjust the context before
 * LocaleContextWrapper.wrap applies the saved locale around the result. This class holds no state
 * of its own beyond the wrapped delegate.
 */
package androidx.appcompat.app

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import app.theme.LocaleContextWrapper

/**
 * Hands every call to the activity's own delegate; only the base context it attaches is wrapped
 * in the saved locale. It lives in this package because AppCompatDelegate's constructor is
 * package-private.
 */
class BaseContextWrappingDelegate(private val superDelegate: AppCompatDelegate) : AppCompatDelegate() {
    /**
     * Kotlin property syntax calls the wrapped delegate's getters, so supportActionBar here means
     * superDelegate.getSupportActionBar().
     */
    override fun getSupportActionBar(): ActionBar? = superDelegate.supportActionBar
    override fun setSupportActionBar(toolbar: Toolbar?) = superDelegate.setSupportActionBar(toolbar)
    override fun getMenuInflater(): MenuInflater = superDelegate.menuInflater
    override fun onCreate(savedInstanceState: Bundle?) = superDelegate.onCreate(savedInstanceState)
    override fun onPostCreate(savedInstanceState: Bundle?) = superDelegate.onPostCreate(savedInstanceState)
    override fun onConfigurationChanged(newConfig: Configuration?) = superDelegate.onConfigurationChanged(newConfig)
    override fun onStart() = superDelegate.onStart()
    override fun onStop() = superDelegate.onStop()
    override fun onPostResume() = superDelegate.onPostResume()
    override fun setTheme(themeResId: Int) = superDelegate.setTheme(themeResId)
    /**
     * Returns whatever the wrapped delegate finds, which is null for an id that is not in the
     * layout.
     */
    override fun <T : View?> findViewById(id: Int): T? = superDelegate.findViewById(id)
    override fun setContentView(v: View?) = superDelegate.setContentView(v)
    override fun setContentView(resId: Int) = superDelegate.setContentView(resId)
    override fun setContentView(v: View?, lp: ViewGroup.LayoutParams?) = superDelegate.setContentView(v, lp)
    override fun addContentView(v: View?, lp: ViewGroup.LayoutParams?) = superDelegate.addContentView(v, lp)
    /**
     * The older attachBaseContext passes through unchanged; only attachBaseContext2 adds the
     * locale.
     */
    override fun attachBaseContext(context: Context) = superDelegate.attachBaseContext(context)
    /**
     * The order matters. super.attachBaseContext2 runs first, then the wrapped delegate's version,
     * and the locale wrap comes last. The locale context therefore wraps whatever configuration
     * the two delegates produced, rather than being wrapped by it.
     */
    override fun attachBaseContext2(context: Context): Context =
        LocaleContextWrapper.wrap(superDelegate.attachBaseContext2(super.attachBaseContext2(context)))
    override fun setTitle(title: CharSequence?) = superDelegate.setTitle(title)
    override fun invalidateOptionsMenu() = superDelegate.invalidateOptionsMenu()
    override fun onDestroy() = superDelegate.onDestroy()
    override fun getDrawerToggleDelegate(): ActionBarDrawerToggle.Delegate? = superDelegate.drawerToggleDelegate
    override fun requestWindowFeature(featureId: Int): Boolean = superDelegate.requestWindowFeature(featureId)
    override fun hasWindowFeature(featureId: Int): Boolean = superDelegate.hasWindowFeature(featureId)
    override fun startSupportActionMode(callback: ActionMode.Callback): ActionMode? = superDelegate.startSupportActionMode(callback)
    override fun installViewFactory() = superDelegate.installViewFactory()
    override fun createView(parent: View?, name: String?, context: Context, attrs: AttributeSet): View? =
        superDelegate.createView(parent, name, context, attrs)
    override fun setHandleNativeActionModesEnabled(enabled: Boolean) = superDelegate.setHandleNativeActionModesEnabled(enabled)
    override fun isHandleNativeActionModesEnabled(): Boolean = superDelegate.isHandleNativeActionModesEnabled
    override fun onSaveInstanceState(outState: Bundle) = superDelegate.onSaveInstanceState(outState)
    /**
     * Night-mode calls go to the wrapped delegate, so day/night handling is the same as without
     * this class.
     */
    override fun applyDayNight(): Boolean = superDelegate.applyDayNight()
    override fun setOnBackInvokedDispatcher(dispatcher: OnBackInvokedDispatcher?) = superDelegate.setOnBackInvokedDispatcher(dispatcher)
    override fun getContextForDelegate(): Context? = superDelegate.contextForDelegate
    override fun setLocalNightMode(mode: Int) = superDelegate.setLocalNightMode(mode)
    override fun getLocalNightMode(): Int = superDelegate.localNightMode
}
