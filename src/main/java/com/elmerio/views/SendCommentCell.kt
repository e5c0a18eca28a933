/*
 * A comment input row that shows a send icon, a login prompt for logged-out users and, after
 * updateUserState, the user's avatar. Send taps hand the trimmed text to argOnSendFeedbackClicked
 * and clear the field, while prompt taps call argOnSignClick.
 */
package com.elmerio.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.elmerio.models.LanguageWords
import app.core2.LayoutSize
import app.core2.codePointToString
import app.core2.setOnSafeClickListener
import app.databinding.IconEditTextBinding
import javax.inject.Inject
import app.search.HiltConstraintLayout
import app.storage.SessionStorage
import viewutils.ViewUtils.createLayoutParams
import app.databinding.adapters.BindingAdapters

@SuppressLint("SetTextI18n")
class SendCommentCell(
    context: Context, attrs: AttributeSet?
) : HiltConstraintLayout(context, attrs, 11) {

    internal val binding: IconEditTextBinding

    @Inject
    lateinit var languageWords: LanguageWords
    internal var argOnSendFeedbackClicked: ((String) -> Unit)? = null
    internal var argOnSignClick: (() -> Unit)? = null

    @Inject
    lateinit var userShared: SessionStorage

    /**
     * The injected language words and session are read here, so they must already be set when this
     * init runs, or the lateinit reads throw.
     */
    init {
        binding = IconEditTextBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)

        // The cast throws ClassCastException if the stored value is not text; a missing key leaves
        // no hint.
        binding.inputEdit.hint =
            languageWords.blocks.comments["placeholder"] as CharSequence?
        binding.titleText.apply {
            isVisible = !userShared.isLoggedIn()
            text = languageWords.blocks.comments["login_to_be_updated"] as CharSequence?
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
            setOnSafeClickListener {
                argOnSignClick?.invoke()
            }
        }

        @SuppressLint("SetTextI18n") val codePoint = 59649.codePointToString()
        binding.icons.apply {
            text = codePoint
            setOnSafeClickListener {
                // Whitespace-only input is passed on as an empty string, not skipped.
                argOnSendFeedbackClicked?.invoke(binding.inputEdit.text.toString().trim())
                binding.inputEdit.text = null
            }
        }
    }

    /**
     * Visibility is set only once in init, so call this after the login state changes; with no
     * avatar the image is left as it was.
     */
    fun updateUserState() {
        binding.titleText.isVisible = !userShared.isLoggedIn()
        val avatar = userShared.getUser()?.avatar
        if (!avatar.isNullOrEmpty()) {
            BindingAdapters.loadImage(binding.iconImage, avatar, null, 0)
        }
    }
}
