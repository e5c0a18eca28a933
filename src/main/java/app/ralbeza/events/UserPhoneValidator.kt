/*
 * Saves the user from a non-null reply, then asks the user to complete their profile when the
 * phone number is too short.
 */
package app.ralbeza.events

import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.User

class UserPhoneValidator(
    private val viewModel: RalbeZaViewModel
) : (ResponseModel<*>) -> Unit {
    override fun invoke(responseModel: ResponseModel<*>) {
        (responseModel.data as User?)?.apply {
            viewModel.run {
                userShared.saveUser(this@apply)
                // A null phone or number stringifies to "null", whose length 4 is under 5, so a
                // missing number also triggers the request.
                if (this@apply.phone?.number.toString().length < 5)
                    runDelegate(CompleteUserProfile)
            }
        }
    }
}
