/*
 * Builds a GET_CONTENT intent for openable files of one mime type that allows several picks, then
 * turns the picker's answer into a Uri array.
 */
package contracts

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the system picker for images (or the given mime type) and returns the chosen files the
 * way a web view's file chooser expects them; null when nothing was chosen.
 */
class WebViewFileResultContract : ActivityResultContract<String?, Array<Uri>?>() {
    /**
     * A null input falls back to all images; "application/pdf", for example, asks for PDF files
     * only.
     */
    override fun createIntent(context: Context, input: String?): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input ?: "image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

    override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri>? {
        // As WebChromeClient.FileChooserParams.parseResult reads a picker's answer: the chosen
        // files of a multiple choice, else the one chosen file.
        if (resultCode != android.app.Activity.RESULT_OK || intent == null) return null
        // clipData is filled when several files come back; an empty clip falls through to the
        // single data Uri.
        val clip = intent.clipData
        if (clip != null && clip.itemCount > 0) return Array(clip.itemCount) { clip.getItemAt(it).uri }
        // With neither clip items nor data the result is null, not an empty array.
        return intent.data?.let { arrayOf(it) }
    }
}
