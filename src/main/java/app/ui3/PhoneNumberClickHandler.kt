/*
 * Click listener that opens the phone view's country picker. Both branches make the same call, so
 * every actionId shows it with a null argument.
 */
package app.ui3

import android.view.View
import com.elmerio.views.PhoneNumberView

class PhoneNumberClickHandler(private val phoneView: PhoneNumberView, private val actionId: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (actionId){
            0-> phoneView.countryPicker.show(null)
            else-> phoneView.countryPicker.show(null)
        }
    }
}
