/*
 * After a pick, the image file is compressed in a coroutine and stored on the profile fragment.
 */
package profileimage

import android.content.Context
import android.net.Uri
import app.media.ImageCompressor
import com.elmerio.features.store.profile.ProfileFragment
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Runs once a profile image is picked: compresses it, keeps it on the profile screen for the next
 * profile update and shows the picked image as the avatar.
 * A picked file that could not be read (null) is skipped.
 */
class UploadProfileImageTask(
    private val context: Context,
    private val file: File?,
    private val fragment: ProfileFragment,
    private val uri: Uri,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null file returns before compressing, leaving the fragment unchanged.
        val compressedImageFile = ImageCompressor.compress(context, file ?: return)
        fragment.cameraImageFile = compressedImageFile
        // Only the compressed file's name is kept, not its full path.
        fragment.pendingImagePath = compressedImageFile.name
        // The avatar shows the picked uri, not the compressed file; with no binding nothing is
        // shown, but the file is still kept.
        fragment.binding?.avatarImage?.setImageURI(uri)
    }
}
