/*
 * Compresses a chosen image file, stores the compressed file and its name on the fragment, and
 * previews the image in the avatar view.
 */
package profile

import android.content.Context
import android.net.Uri
import app.databinding.ProfileEditBinding
import com.elmerio.features.store.profile.ProfileFragment
import app.media.ImageCompressor.Companion.compress
import java.io.File

suspend fun compressProfileImage(ctx : Context,  f : File,  fragment : ProfileFragment,  uri : Uri) {
    val compressedImage = compress(ctx, f)
    fragment.cameraImageFile = compressedImage
    // Only the file name is stored here, not its full path. The preview below uses the uri that
    // was passed in, not the compressed file.
    fragment.pendingImagePath = compressedImage.name
    (fragment.binding as ProfileEditBinding?)?.avatarImage?.setImageURI(uri)
}
