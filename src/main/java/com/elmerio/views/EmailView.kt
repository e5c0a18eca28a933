/*
 * An email field that checks itself after every edit. A TextWatcher runs isValid, colours the text
 * and its drawables as correct or incorrect, shows the check icon only when the text is valid, and
 * passes the result to doAfterTextChanged. getData hides the keyboard and wraps the current text
 * in an Email-type AuthModel. setHint sets the field's hint.
 */
package com.elmerio.views

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmerio.aloyayri.R
import com.elmerio.models.AuthModel
import app.databinding.EmailBinding
import viewutils.ViewUtils

class EmailView : ConstraintLayout {
    /**
     * Nullable, but the only constructor always assigns it before returning.
     */
    internal val binding: EmailBinding?
    internal var doAfterTextChanged: ((Boolean) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val viewBinding = EmailBinding.inflate(LayoutInflater.from(context), this, true)
        binding = viewBinding
        viewBinding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // isValid reads the field's current text, which is the same content as s.
                val isValid = isValid()
                binding?.etEmail?.apply {
                    setTextColor(
                        context.getColor(if (isValid)
                            R.color.main_correctly
                        else R.color.main_incorrect)
                    )
                    setCompoundDrawableTintList(context.getColorStateList(if (isValid)
                        R.color.main_correctly
                    else R.color.main_incorrect))
                }
                binding?.icCheck?.visibility = if (isValid) View.VISIBLE else View.GONE
                // Called on every edit with the new result; if no callback is set, this does
                // nothing.
                doAfterTextChanged?.invoke(isValid)
            }
        })
    }

    internal fun getData(): AuthModel {
        binding?.etEmail?.let { ViewUtils.hideKeyboard(it) }
        // The text is passed on as typed, without trimming or validation, so callers check isValid
        // first if they need a valid address.
        return AuthModel(
            authType = AuthModel.TabType.Email,
            email = "${binding?.etEmail?.text ?: ""}"
        )
    }

    fun isValid(): Boolean {
        val email = "${binding?.etEmail?.text ?: ""}"

        if (email.isNotEmpty()) {
            if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email)
                    .matches()
            ) return false
        } else return false
        return true
    }

    internal fun setHint(hint: String) {
        binding?.etEmail?.hint = hint
    }

}
