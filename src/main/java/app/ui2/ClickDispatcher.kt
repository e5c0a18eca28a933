/*
 * A click listener shared by several screens, with kind choosing the action and first and second
 * holding the two objects that onClick casts to fixed types. Kind 0 validates the contact field
 * that matches the auth type before submitting. Kind 4 increments a quantity under a cap. Kinds 5
 * and above open date or time pickers whose listener is the view passed as second. The other kinds
 * forward the click to a callback or open a URL.
 */
package app.ui2

import pd.showMessage
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import app.base.ui.ShowErrorMessage as ShowErrorMessageAction
import app.core2.openUrl
import app.databinding.ContactInfoBinding2
import app.databinding.CounterEditBinding
import app.ui3.MessageStyle
import com.elmerio.aloyayri.R
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.updateUserInfo.UpdateUserInfoFragment
import com.elmerio.models.AuthModel
import com.elmerio.models.Product
import com.elmerio.views.MaintenanceView
import com.elmerio.views.QuantityItemView
import com.elmerio.views.timeInputView.DateView
import com.elmerio.views.timeInputView.TimeView
import com.elmerio.views.widgets.ElmerioButtonView
import favorites.FavoriteClickHandler
import app.compose.AppTextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Update user contact info
                val fragment = first as UpdateUserInfoFragment
                val binding = second as ContactInfoBinding2

                when {
                    // A Mobile type with an invalid phone, or an Email type with an invalid email,
                    // shows a localized error and stops; valid input or any other type falls to
                    // else.
                    fragment.authModel.authType == AuthModel.TabType.Mobile && !binding.phoneView.isPhoneValid() ->
                        fragment.sendAction(ShowErrorMessageAction(ApplicationError(AppTextUtils.getWord(fragment.languageWords, "incorrect_mobile") as String)))

                    fragment.authModel.authType == AuthModel.TabType.Email && !binding.emailView.isValid() ->
                        fragment.sendAction(ShowErrorMessageAction(ApplicationError(AppTextUtils.getWord(fragment.languageWords, "incorrect_email") as String)))

                    else -> {
                        // The model is replaced from the field matching the current type before
                        // submitting; every type other than Mobile reads the email view.
                        fragment.authModel =
                            if (fragment.authModel.authType == AuthModel.TabType.Mobile)
                                binding.phoneView.data
                            else
                                binding.emailView.getData()

                        fragment.verificationViewModel
                            .submitVerificationCode(fragment.authModel)
                    }
                }
            }

            1 -> {
                // Product favorite click
                val handler = first as FavoriteClickHandler
                val favoriteV2 = second as Product.Favorite
                // Does nothing when no callback is set.
                handler.callback?.invoke(favoriteV2.product)
            }

            2 -> {
                // Permission success
                @Suppress("UNCHECKED_CAST")
                val onGranted = first as (ArrayList<*>) -> Any?
                val requests = second as ArrayList<*>
                onGranted(requests)
            }

            3 -> {
                // Maintenance screen
                val maintenanceView = first as MaintenanceView
                val elmerioButtonView = second as ElmerioButtonView
                val baseURL = maintenanceView.appData.baseURL

                // A null baseURL makes the click do nothing.
                if (baseURL != null) {
                    elmerioButtonView.context.openUrl(baseURL)
                }
            }

            4 -> {
                // Counter edit +
                val binding = first as CounterEditBinding
                val view2 = second as QuantityItemView

                // toInt throws NumberFormatException if the field is empty or not numeric.
                val currentQty = binding.counterEdit.text.toString().toInt()
                val maxQty = view2.maxQuantity

                // A maxQuantity of 0 means no cap. With max 5 and current 5 the message shows;
                // with max 0 and current 99 the field becomes 100.
                if (currentQty >= maxQty && maxQty != 0) {
                    showMessage(
                        view2.binding.root.context,
                        AppTextUtils.getWord(view2.languageWords, "you_cant_increase_quantity") as String,
                        MessageStyle.DANGER
                    )
                } else {
                    // Reparses the text rather than reusing currentQty; the result is the same
                    // value plus one.
                    binding.counterEdit.setText((binding.counterEdit.text.toString().toInt() + 1).toString())
                }
            }

            5 -> {
                // Date picker dialog
                val context = first as Context
                val dateView = second as DateView
                val calendar = Calendar.getInstance()

                // Opens on today; Calendar.MONTH is zero-based, which is also what
                // DatePickerDialog expects.
                val datePickerDialog = DatePickerDialog(
                    context,
                    R.style.DialogTheme,
                    dateView,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )

                // Both bounds are parsed with a fixed English-locale pattern, and parse throws
                // ParseException on any other format.
                if (!dateView.option?.toDateTime.isNullOrEmpty()) {
                    val maxCal = Calendar.getInstance()
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    maxCal.time = format.parse(dateView.option?.toDateTime)
                    datePickerDialog.datePicker.maxDate = maxCal.timeInMillis
                }

                if (!dateView.option?.fromDateTime.isNullOrEmpty()) {
                    val minCal = Calendar.getInstance()
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    minCal.time = format.parse(dateView.option?.fromDateTime)
                    datePickerDialog.datePicker.minDate = minCal.timeInMillis
                } else {
                    // Without fromDateTime the minimum is the current moment, so past days cannot
                    // be picked.
                    datePickerDialog.datePicker.minDate = calendar.timeInMillis
                }

                datePickerDialog.show()
            }

            else -> {
                // Time picker dialog
                val context = first as Context
                val timeView = second as TimeView
                val calendar = Calendar.getInstance()

                // Starts at the current hour and minute; false selects the 12-hour display.
                TimePickerDialog(
                    context,
                    R.style.DialogTheme,
                    timeView,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    false
                ).show()
            }
        }
    }
}
