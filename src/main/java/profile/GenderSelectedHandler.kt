/*
 * Saves the chosen gender on the fragment and shows its localized label in saveText. Any value
 * other than male shows the "female" label.
 */
package profile

import app.databinding.ProfileEditBinding
import com.elmerio.features.store.profile.ProfileFragment
import com.elmerio.models.User

internal class GenderSelectedHandler(
    private val fragment: ProfileFragment,
    private val binding: ProfileEditBinding,
) : Function1<User.GenderType, Unit>  {

    override fun invoke(ge: User.GenderType) {
        fragment.gender = ge
        val localizedString = fragment.languageWords.pages.profile
        val res = if (ge == User.GenderType.male) localizedString["male"] else localizedString["female"]
        binding.saveText.text = res

    }
}
