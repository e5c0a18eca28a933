/*
 * A linear layout that inflates the empty-state binding into itself and fills its icon, title and
 * message from XML attributes, which the three setters can later overwrite.
 */
package com.elmerio.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone
import app.binding.StyleableAttrs
import app.core2.codePointToString
import app.core2.setOnSafeClickListener
import app.databinding.EmptyStateBinding

class EmptyStateView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    val binding: EmptyStateBinding = EmptyStateBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            // Attributes are read by index into StyleableAttrs.attrsPrimary; absent ones give the
            // defaults here, such as a 0f icon size and a black title.
            val typedArray = context.theme.obtainStyledAttributes(it, StyleableAttrs.attrsPrimary, 0, 0)
            binding.icon.textSize = typedArray.getDimension(2, 0f)
            binding.title.setTextColor(typedArray.getColor(6, Color.BLACK))
            binding.title.text = typedArray.getString(5)
            binding.message.text = typedArray.getString(4)
            binding.message.isGone = typedArray.getBoolean(0, false)
            // A nonzero integer at index 1 wins and is turned into a character by code point;
            // otherwise the string at index 3 is used, or empty text when that is missing.
            if (typedArray.getInt(1, 0) != 0) {
                binding.icon.text = typedArray.getInt(1, 0).codePointToString()
            } else {
                binding.icon.text = typedArray.getString(3) ?: ""
            }
        }
        binding.container.setOnSafeClickListener {
        }
    }

    fun setIcon(message: String) {
        binding.icon.text = message
    }

    fun setTextTitle(title: String) {
        binding.title.text = title
    }

    fun setTextMessage(message: String) {
        binding.message.text = message
    }

}
