package navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.models.AuthModel

/**
 * Argument bundles for the screens reached by navigation actions, with the keys those screens
 * read.
 */
object NavArgs {

    /**
     * Arguments of the verification screen: the model the code was sent for, whether the code
     * confirms an account deletion, and the screen title.
     */
    fun getNavVerificationBundle(authModel: AuthModel, verifyForDelete: Boolean, title: String?): Bundle =
        bundleOf("auth_model" to authModel, "verify_for_delete" to verifyForDelete, "arg_title" to title)
}
