package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.files.FileUriResolver
import java.io.File

/**
 * Launches the given image-picker intent and returns the picked image copied into the cache as a
 * file; null when nothing was picked or the image can't be read.
 */
class ImagePickerContract : ActivityResultContract<Intent, File?>() {
    /**
     * Kept beside the class, not in the instance: a screen recreated while the picker is open
     * registers a new contract, and that one receives the result.
     */
    private companion object {
        var context: Context? = null
    }

    override fun createIntent(context: Context, input: Intent): Intent {
        ImagePickerContract.context = context.applicationContext
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): File? {
        val uri = intent?.data ?: return null
        return context?.let { FileUriResolver.fromUri(it, uri) }
    }
}
