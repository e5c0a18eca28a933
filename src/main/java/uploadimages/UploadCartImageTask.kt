/*
 * A coroutine body that captures the context, picked file and sheet at construction. When it runs,
 * it hands them to UploadImageCoroutine.
 */
package uploadimages

import android.content.Context
import app.store.sheets.UploadImageCoroutine
import com.elmerio.features.store.cart.subControllers.UploadImagesSheetFragment
import kotlinx.coroutines.CoroutineScope
import lo.runSuspendLambda
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Runs once an image is picked on the cart's upload-images sheet: UploadImageCoroutine compresses
 * it, keeps the compressed file on the sheet and shows it in the first row of the sheet's image
 * list. A picked file that could not be read (null) is skipped.
 */
class UploadCartImageTask(
    private val context: Context,
    private val file: File?,
    private val fragment: UploadImagesSheetFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null file ends the task at once, before any upload coroutine is built.
        val picked = file ?: return
        // The continuation that runSuspendLambda provides as it goes both to the
        // UploadImageCoroutine constructor and to its invoke, together with the caller's scope.
        runSuspendLambda { UploadImageCoroutine(context, picked, fragment, it).invoke(scope, it) }
    }
}
