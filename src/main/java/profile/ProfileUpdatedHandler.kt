/*
 * Unwraps a profile update response and passes the returned user onward.
 */
package profile

import com.elmerio.features.store.profile.ProfileViewModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.User

/**
 * Handles the profile update response: the returned user is saved and sent on as
 * PostUpdateProfileSuccess; a response without data does nothing.
 */
internal class ProfileUpdatedHandler(
    private val vm: ProfileViewModel
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // A value that is not a ResponseModel makes this cast throw.
        val r = p1 as ResponseModel<*>
        (r.data as User?)?.let { u ->
            vm.userShared.saveUser(u)
            // Runs after saving, so receivers of the event see the stored user.
            vm.runDelegate(PostUpdateProfileSuccess(u))
        }
    }
}
