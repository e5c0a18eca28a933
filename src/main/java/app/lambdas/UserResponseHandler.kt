/*
 * Handles a user response for the settings screen. When data is present, it notifies the delegate,
 * saves the user, then flags a missing phone.
 */
package app.lambdas

import com.elmerio.features.store.settings.SettingsViewModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.User

import app.actions.ViewAction

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class UserResponseHandler(val viewModel: SettingsViewModel) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        // A response without data is ignored entirely.
        val user = (arg as ResponseModel<User>).data ?: return
        viewModel.runDelegate(GetUserDataSuccess(user))
        viewModel.userShared.saveUser(user)
        // A null phone or number turns into "null", which has 4 characters, so it counts as
        // missing, as does "1234".
        if (user.phone?.number.toString().length < 5) {
            viewModel.runAction(ViewAction.PHONE_MISSING)
        }
    }
}
