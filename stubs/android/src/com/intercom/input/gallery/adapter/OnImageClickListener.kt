package com.intercom.input.gallery.adapter

/**
 * Stands in for Intercom's gallery image click listener (library not served).
 */
interface OnImageClickListener {
    fun onImageClicked(holder: ImageViewHolder)
}
