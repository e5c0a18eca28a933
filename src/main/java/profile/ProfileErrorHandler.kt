/*
 * Treats a ResponseModel whose data is a User as a finished update: it shows the response message
 * as a success and then dispatches PostUpdateProfileSuccess. Null data does nothing.
 */
package profile

import app.base.ui.ShowSuccessMessage
import com.elmerio.features.store.profile.ProfileViewModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.User

internal class ProfileErrorHandler(
    private val vm: ProfileViewModel
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val r = p1 as ResponseModel<*>
        (r.data as User?)?.let { u ->
            vm.runAction(ShowSuccessMessage(r.message))
            vm.runDelegate(PostUpdateProfileSuccess(u))
        }
    }
}
