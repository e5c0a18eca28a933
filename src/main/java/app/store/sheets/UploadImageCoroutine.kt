/*
 * Compresses a picked image file in a coroutine, then stores the result on the fragment and shows
 * it in the adapter's first slot. invoke makes a new instance per call, and label tells
 * invokeSuspend whether compression has already started.
 */
package app.store.sheets

import android.content.Context
import com.elmerio.features.store.cart.subControllers.UploadImagesSheetFragment
import com.elmerio.models.ImageModel
import app.media.ImageCompressor
import lo.Continuation2
import mo.CoroutineSingletons
import no.SuspendLambdaBase
import tm.CoroutineLauncher
import java.io.File

class UploadImageCoroutine(
    val context: Context,
    val file: File,
    val fragment: UploadImagesSheetFragment,
    c: Continuation2<*>,
) : SuspendLambdaBase(2, c),
    Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(
        value: Any?,
        completion: Continuation2<*>,
    ): Continuation2<*> = UploadImageCoroutine(context, file, fragment, completion)

    override fun invoke(
        scope: Any?,
        completion: Any?,
    ): Any? {
        return (create(scope, completion as Continuation2<*>) as UploadImageCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val rawResult =
            when (label) {
                0 -> {
                    CoroutineLauncher.throwOnFailure(result)
                    // label is set before the call, so if compression suspends, the resume enters
                    // branch 1 and takes the file from result.
                    label = 1
                    val value = ImageCompressor.compressImage(context, file, this)
                    if (value == suspended) {
                        return suspended
                    }
                    // Both branches produce the compressed File, which the code after the when
                    // needs.
                    value
                }
                1 -> {
                    CoroutineLauncher.throwOnFailure(result)
                    result
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

        val compressedImageFile = rawResult as File
        fragment.cameraFile = compressedImageFile
        fragment.cameraFilePath = compressedImageFile.name
        // The path comes from the stored compressed file, not from the original input file.
        val path = fragment.cameraFile?.path

        val adapter = fragment.imageAdapter
        (adapter.images[0] as ImageModel).url = path
        // Only position 0 is refreshed, so the adapter must already hold at least one image.
        adapter.notifyItemChanged(0)
        return Unit
    }
}
