/*
 * On a ResponseModel whose data is a User, dispatches GetUserProfileSuccess, saves the user, and
 * asks for profile completion when the phone number looks incomplete.
 */
package profile

import app.ralbeza.events.CompleteUserProfile
import com.elmerio.features.store.profile.ProfileViewModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.User

internal class ProfileLoadedHandler(
    private val vm: ProfileViewModel
) : Function1<Any?, Unit>  {

    override fun invoke(p1: Any?) {
        val r = p1 as ResponseModel<*>
        (r.data as User?)?.let { u ->
            vm.runDelegate(GetUserProfileSuccess(u))
            vm.userShared.saveUser(u)
            // A null phone or number becomes the text "null", which has 4 characters and so
            // triggers completion. A number such as "1234" triggers it too.
            if (u.phone?.number.toString().length < 5) {
                vm.runDelegate(CompleteUserProfile)
            }
        }
    }
}
