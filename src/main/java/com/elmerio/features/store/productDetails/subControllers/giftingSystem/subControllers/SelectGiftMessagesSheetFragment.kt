/*
 * Shows gift messages from the fragment arguments as radio buttons in a bottom sheet and reports
 * which one the user picks. One styled button is added to the layout's radio group for each entry,
 * and the stored selection is pre-checked. Only after that is the change listener installed; it
 * passes the chosen button's id to onMessageSelected and closes the sheet.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.viewModels
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.ProductDetails
import app.databinding.RadioGroupBinding3 as SheetFragmentSelectGiftMessagesBinding
import app.core2.LayoutSize
import viewutils.toPx as dp
import viewutils.ViewUtils.primaryColor
import viewutils.ViewUtils.getColor as safeColor
import viewutils.ViewUtils.createLayoutParams as withLayout

class SelectGiftMessagesSheetFragment : BaseBottomSheetFragment<SheetFragmentSelectGiftMessagesBinding, EmptyViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val viewModel by viewModels<EmptyViewModel>()
    override fun getViewModel(): BaseViewModel = viewModel
    var onMessageSelected: ((String) -> Unit)? = null
    /**
     * Null when "gift_messages" is absent or is not this list, in which case no buttons are built.
     */
    private val giftTexts by lazy {
        arguments?.getSerializable("gift_messages") as? ArrayList<ProductDetails.GiftIText>
    }
    private val selectedMessage by lazy { arguments?.getString("selected_gift_message") ?: "" }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SheetFragmentSelectGiftMessagesBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled), // enabled
            ), intArrayOf(
                primaryColor()
            )
        )
        giftTexts?.forEach { giftText ->
            AppCompatRadioButton(context, null).apply {
                // The gift's id becomes the button id, which the listener later reports, so it
                // must parse as an Int.
                id = giftText.id!!.toInt()
                // Hides the radio circle so only the padded text shows.
                setButtonDrawable(0)

                6f.dp.let { setPadding(it, it, it, it) }
                includeFontPadding = false
                setTextColor(safeColor(R.color.default_text_color, this))
                supportButtonTintList = colorStateList // set the color tint list
                layoutParams = withLayout(LayoutSize.FILL, LayoutSize.WRAP)
                text = giftText.text
                // Set before the listener exists, so pre-selecting a button does not fire the
                // callback; a stored "Thanks" checks only the entry with exactly that text.
                isChecked = selectedMessage.isNotEmpty() && selectedMessage == giftText.text
                view.findViewById<RadioGroup>(R.id.radio_group).addView(this)
            }
        }
        // Reports checkedId as a string, not the message text, then closes the sheet at once even
        // when no callback is set.
        view.findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { group, checkedId ->
            onMessageSelected?.invoke(checkedId.toString())
            dismissNow()
        }
    }
}
