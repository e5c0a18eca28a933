package com.intercom.input.gallery.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Stands in for Intercom's gallery image holder (library not served); only the click handler
 * ViewClickDispatcher calls.
 */
class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        /** Reports a click on holder's image to listener. */
        @JvmStatic
        fun a(listener: OnImageClickListener, holder: ImageViewHolder, view: View) {
            listener.onImageClicked(holder)
        }
    }
}
