/*
 * Reacts to one of two gender buttons: kind 0 reports male and any other kind female. Only a
 * change to checked records the choice and dismisses the sheet; unchecking does nothing.
 */
package app.ui.profile

import android.widget.CompoundButton
import com.elmerio.features.store.profile.subControllers.SelectGenderSheetFragment
import com.elmerio.models.User

class GenderCheckListener(private val fragment: SelectGenderSheetFragment, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                if (isChecked) {
                    fragment.onGenderSelected(User.GenderType.male)
                    fragment.dismiss()
                }
            }

            else -> {
                if (isChecked) {
                    fragment.onGenderSelected(User.GenderType.female)
                    fragment.dismiss()
                }
            }
        }
    }
}
