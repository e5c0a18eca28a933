package app.helpers

import androidx.recyclerview.widget.d2_2
import bc.ItemLayoutParams
import app.databinding.ImageFrameBinding

class BindingViewHolder(val binding: ImageFrameBinding) : d2_2(binding.root) {

    init {
        // Every holder replaces the root's layout params as soon as it is built.
        binding.root.layoutParams = ItemLayoutParams()
    }

}
