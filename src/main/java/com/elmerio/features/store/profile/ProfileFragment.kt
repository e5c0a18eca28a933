/*
 * Shows the signed-in user's profile and lets the user edit it. The profile is loaded through
 * ProfileViewModel when the view is ready and again on swipe-refresh. Each GetUserProfileSuccess
 * is drawn into the bound views, and a PostUpdateProfileSuccess is logged and then replayed as a
 * load. Taps on the bordered fields all go through onClick: two pairs of views open the update
 * screen in email or mobile mode, the avatar and back icon start an image picker, the date field
 * opens a picker whose result onDateSet writes back, and the gender field opens a selection sheet.
 * Views are wired in onViewReady, and every handler does nothing while binding is null.
 */
package com.elmerio.features.store.profile

import app.base.ui.ParcelableBase as Action
import app.base.ui.SetTitle as SetTitleAction
import app.base.ui.ShowLoader as ShowLoaderAction
import analytics.AnalyticsLogger
import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.navigation.fragment.findNavController
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.databinding.ProfileEditBinding
import app.callbacks2.CallbackDispatcher
import app.dispatch.Dispatcher
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseFragment
import com.elmerio.features.store.profile.subControllers.DeleteAccountSheetFragment
import com.elmerio.features.store.profile.subControllers.SelectGenderSheetFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.User
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import profile.GetUserProfileSuccess
import profile.PostUpdateProfileSuccess
import viewutils.ViewUtils
import app.databinding.adapters.BindingAdapters
import app.core2.codePointToString
import app.core2.createImagePickIntent
import app.core2.formatDate
import app.core2.setOnSafeClickListener as setSafeOnClickListener
import drawables.createRoundedDrawable

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<ProfileEditBinding, ProfileViewModel>() , View.OnClickListener,
    DatePickerDialog.OnDateSetListener {
    var cameraImageFile: File? = null
    @Inject
    lateinit var languageWords: LanguageWords
    private val profileViewModel by viewModels<ProfileViewModel>()
    var pendingImagePath: String? = null
    /**
     * Holds the current gender choice. It starts as male until a profile loads, is updated both by
     * loaded data and by the gender sheet, and is passed to the sheet to preselect its radio.
     */
    var gender: User.GenderType = User.GenderType.male

    /**
     * Registered in a property initializer, so registration happens when the fragment is
     * constructed, which is before it is started, as the result API requires.
     */
    val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK results are handed on; a cancelled or failed pick is dropped
                // without any feedback.
                Dispatcher(this, 11).onActivityResult(result)
            }
        }

    /**
     * Actions with no matching branch are ignored, because the when has no else.
     */
    override fun onAction(action: Action) {
        when (action) {
            is ShowLoaderAction -> {
                // The loader is shown as the swipe-refresh spinner rather than as a separate
                // overlay.
                binding?.swipeRefresh?.isRefreshing = action.showLoader
            }
            is GetUserProfileSuccess -> {
                // Each profile field is written only when it is non-null, so a null field leaves
                // whatever text the view already showed, for example from an earlier load.
                binding?.let { binding ->
                    action.user.avatar?.let {
                        BindingAdapters.loadImage(binding.avatarImage, it, null, 0)
                    }
                    action.user.firstName?.let {
                        binding.emailInput.setText(it)
                    }
                    action.user.lastName?.let {
                        binding.phoneInput.setText(it)
                    }
                    action.user.email?.let {
                        binding.nameInput.setText(it)
                    }
                    action.user.phone?.number?.let {
                        // Converting to Long and back drops any leading zeros from a textual
                        // number: "0501234567" shows as "501234567".
                        binding.passwordInput.setText(it.toLong().toString())
                    }
                    action.user.birthday?.let {
                        binding.labelPhone.setText(it)
                    }
                    // A missing gender falls back to male, so the label always shows one of the
                    // two localized words.
                    gender = action.user.gender ?: User.GenderType.male
                    binding.saveText.setText(if (gender==User.GenderType.male) languageWords.pages.profile["male"] else languageWords.pages.profile["female"]
                    )
                }
            }

            is PostUpdateProfileSuccess -> {
                AnalyticsLogger.logEvent("profile_update")
                // The saved user is sent back through the load branch, so an update is rendered
                // exactly like a fresh profile load, after the event has been logged.
                onAction(GetUserProfileSuccess(action.user))
            }
        }
    }

    override fun onClick(v: View?) {
        binding?.let { binding ->
            when (v) {
                // Both views open the same update screen with is_update_phone false. The title
                // joins two localized words with a space, and a missing key appears as the text
                // "null" in the template.
                binding.container,binding.nameInput  -> {
                    val title="${languageWords.common.elements["edit"]} ${languageWords.common.elements["email"]}"
                    var bundle =
                        bundleOf("arg_title" to title, "is_update_phone" to false)
                    navigate(
                       R.id.action_profileFragment_to_updateUserInfoFragment,
                        bundle
                    )
                }
                // Opens the same destination as the email branch, with is_update_phone true and
                // the mobile word in the title.
                binding.formContainer,binding.passwordInput -> {
                    val title="${languageWords.common.elements["edit"]} ${languageWords.common.elements["mobile"]}"
                    var bundle = bundleOf("arg_title" to title, "is_update_phone" to true)
                    navigate(
                    R.id.action_profileFragment_to_updateUserInfoFragment  ,
                        bundle
                    )
                }

                // Both views start the picker, and its result returns through imagePickerLauncher.
                binding.backIcon,binding.avatarImage -> {
                    val intent = createImagePickIntent()
                    imagePickerLauncher.launch(intent)
                }
                binding.labelPhone -> {
                    // The dialog opens on today's date.
                    val calendar = Calendar.getInstance()
                    val datePickerDialog= DatePickerDialog(
                        binding.labelPhone.context,
                        R.style.DialogTheme,
                        this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    )
                    // The upper limit is the current moment, so a future date cannot be chosen.
                    datePickerDialog.datePicker.maxDate = calendar.timeInMillis
                    datePickerDialog.show()
                }
                binding.saveText -> {
                    // The sheet only reports the choice. This callback updates gender and the
                    // label, and no request is made here.
                    SelectGenderSheetFragment(gender) { type ->
                        gender = type
                        binding.saveText.text =if (type==User.GenderType.male) languageWords.pages.profile["male"] else languageWords.pages.profile["female"]
                    }.show(childFragmentManager, "SelectGenderBottomSheetFragment")
                }
            }
        }
    }

    /**
     * DatePicker supplies a zero-based month (January is 0), which is passed unchanged to
     * formatDate, and the formatted text replaces the field's content.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        binding?.let { binding ->
            val selectedDate = formatDate(year, month, day)
            binding.labelPhone.text = selectedDate
        }
    }

    override fun onStart() {
        super.onStart()
        // The title is sent on every onStart, so it is set again each time the fragment becomes
        // visible. A missing key gives an empty title.
        sendAction(SetTitleAction((languageWords.common.titles["profile"] as String?).orEmpty()),false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the language code "ar" gives right-to-left layout; every other locale is forced to
        // left-to-right, whatever the system setting.
        binding?.root?.layoutDirection =
            if (Locale.getDefault().language == "ar") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileEditBinding {
        // The words are assigned before the binding is returned, so the layout's expressions see
        // localized text on their first bind. Hilt injects languageWords when the fragment
        // attaches, which is before this runs.
        val binding = ProfileEditBinding.inflate(inflater,container,false).apply {
            this.words=languageWords
        }
        return binding
    }

    override fun getViewModel(): ProfileViewModel {
        return profileViewModel
    }

    override fun onViewReady() {
        // Entering the screen makes a non-forced load; only the swipe-refresh forces one.
        profileViewModel.getUserProfile(false)
        binding?.let { binding ->
            binding.titleText.setSafeOnClickListener {
                // The save button sends the form; e-mail and mobile are edited on the screens
                // opened from their fields.
                CallbackDispatcher(this@ProfileFragment, 25).onViewClicked(it)
            }
            binding.swipeRefresh.setOnRefreshListener {
                profileViewModel.getUserProfile(true)
                // The spinner is turned on here, and only a ShowLoader action in onAction turns it
                // off again.
                binding.swipeRefresh.isRefreshing = true
            }
            binding.avatarImage.setOnClickListener(this)
            // Gives a 6 dp radius on all four corners.
            val cornerRadius = ViewUtils.dpToPxFloat(6f)
            // filled with the border colour, rounded on all four corners
            val border = createRoundedDrawable(
                backgroundColor = ViewUtils.getColorFromRes(R.color.lighter_border, binding.root)
            )
            border.setCornerRadii(ViewUtils.cornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius))
            // Lets taps on the text itself reach onClick as well as taps on its surrounding
            // container.
            binding.nameInput.setOnClickListener(this)
            // One drawable instance is shared as the background of six views, so any change made
            // to it shows on all of them.
            binding.emailInput.background = border
            binding.phoneInput.background = border
            binding.container.apply{
                background = border
                setOnClickListener(this@ProfileFragment)
            }
            binding.labelPhone.apply{
                background = border
                setOnClickListener(this@ProfileFragment)
            }
            binding.saveText.apply{
                background =border
                setOnClickListener(this@ProfileFragment)
            }
            binding.formContainer.apply{
                background = border
                setOnClickListener(this@ProfileFragment)
            }
            // The character is chosen by the same "ar" check as the layout direction, so the icon
            // follows right-to-left layout.
            binding.formIcon.text = if(Locale.getDefault().language.equals("ar")) 60005.codePointToString() else 60008.codePointToString()
            binding.passwordInput.setOnClickListener(this)
            binding.cameraIcon.text  = if(Locale.getDefault().language.equals("ar")) 60005.codePointToString() else 60008.codePointToString()
            // The back icon gets its own drawable: a 1 dp stroke, a 12.5 dp radius and a fill in
            // the primary colour.
            binding.backIcon.apply {
                val primaryColor = ViewUtils.getPrimaryColor()
                val radius = ViewUtils.dpToPxFloat(12.5f)
                background =
                    createRoundedDrawable(
                        strokeWidth = ViewUtils.dpToPxInt(1f),
                        strokeColor = context.getColor(R.color.lighter_border),
                        radius = radius,
                        backgroundColor = primaryColor
                    )
                text = 60304.codePointToString()
                setOnClickListener(this@ProfileFragment)
            }
            binding.deleteAccountView.apply {
                setOnClickListener {
                    DeleteAccountSheetFragment().show(childFragmentManager, "DeleteAccountSheetFragment")
                }
            }
        }
    }

}
