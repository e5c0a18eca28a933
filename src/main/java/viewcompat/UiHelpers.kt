/*
 * The permission snackbar, plus three log wrappers that share one tag at info, debug and warning
 * levels.
 */
package viewcompat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.elmerio.aloyayri.R
import com.google.android.material.snackbar.Snackbar

/**
 * Snackbar shown when a permission was refused, and the log lines of the in-app messaging branches.
 */
object UiHelpers {

    /**
     * Shows message on view with a settings button: the button opens this app's system settings
     * through launcher and then runs action.
     */
    @JvmStatic
    fun showPermissionSnackbar(
        activity: Activity,
        launcher: ActivityResultLauncher<Intent>,
        view: View,
        message: String?,
        action: (ArrayList<String>) -> Unit,
    ) {
        // A null message is shown as empty text.
        Snackbar.make(view, message ?: "", Snackbar.LENGTH_LONG)
            .setAction(R.string.permission_settings) {
                // The package URI points the settings screen at this app's own details page.
                launcher.launch(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
                // action runs right after launch returns, with an empty list. It does not wait for
                // the user to come back from settings.
                action(ArrayList())
            }
            .show()
    }

    @JvmStatic
    fun logMessage(message: String) {
        // All three log helpers use this tag, so filtering logcat on it shows them together.
        Log.i("FIAM.Headless", message)
    }

    @JvmStatic
    fun logDetail(message: String) {
        Log.d("FIAM.Headless", message)
    }

    @JvmStatic
    fun logWarning(message: String) {
        Log.w("FIAM.Headless", message)
    }
}
