/*
 * Shows a single tag label inside a clickable constraint layout and builds its view binding by
 * hand. The layout is inflated and attached, then checked for its two required children. After
 * that, the root forwards clicks to an optional callback.
 */
package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmerio.aloyayri.R
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView
import databinding.ViewTagBinding
import androidx.viewbinding.ViewBindings
import app.core2.setOnSafeClickListener

class TagView constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: ViewTagBinding
    /**
     * The callback is read at click time, so it can be set after construction; while it is null,
     * clicks do nothing.
     */
    internal var onTagItemClick: (() -> Unit)? = null

    init {
        // Because attachToRoot is false, the inflated root itself is returned, and it is then
        // added explicitly.
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_tag,
            this, false
        )
        addView(view)
        binding = view.let {
            val rootView = view as LinearLayoutCompat
            val iconView: ElmerioIcons? = ViewBindings.findChildViewById(it, R.id.tv_icon)
            // The text view is only looked up once the icon is found; the icon itself is checked
            // but not kept in the binding.
            val view = if (iconView != null) {
                ViewBindings.findChildViewById<ElmerioTextView>(it, R.id.tv_tag)
            } else {
                null
            }
            if (view != null) {
                ViewTagBinding(rootView, rootView, view)
            } else {
                // The message names the icon ID when the icon is missing, and the tag ID
                // otherwise.
                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(
                    if (iconView == null) {
                        R.id.tv_icon
                    } else {
                        R.id.tv_tag
                    }
                )))
            }
        }

        binding.root?.setOnSafeClickListener {
            onTagItemClick?.invoke()
        }
    }

    fun setTagText(tagText: String) {
        binding.label?.let { label ->
            label.text = tagText
        }
    }
}
