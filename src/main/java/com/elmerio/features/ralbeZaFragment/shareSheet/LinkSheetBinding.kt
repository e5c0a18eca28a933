/*
 * Wraps the link layout as a ViewBinding. inflate inflates the layout and looks up its two text
 * views by id once, and the instance only holds those references for the sheets to fill.
 */
package com.elmerio.features.ralbeZaFragment.shareSheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.aloyayri.R
import com.elmerio.views.widgets.ElmerioTextView

/** The share and download sheets' layout (sheet_link): a link and the button that opens it. */
class LinkSheetBinding(private val root: View, val linkText: ElmerioTextView, val linkButton: ElmerioTextView) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LinkSheetBinding {
            // attachToParent is passed straight through; both sheets pass false, so the base class
            // places the returned root itself.
            val root = inflater.inflate(R.layout.sheet_link, parent, attachToParent)
            return LinkSheetBinding(root, root.findViewById(R.id.link_text), root.findViewById(R.id.link_button))
        }
    }
}
