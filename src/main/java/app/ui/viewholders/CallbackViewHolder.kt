/*
 * Holds an avatar row's binding plus two optional click callbacks, null until assigned;
 * defaultState is a static 0 for Java.
 */
package app.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AvatarItemBinding

class CallbackViewHolder(
    val binding: AvatarItemBinding,
) : RecyclerView.ViewHolder(binding.getRoot()) {
    var onSecondaryClick: (() -> Unit)? = null
    var onPrimaryClick: (() -> Unit)? = null

    companion object {
        @JvmField
        val defaultState = 0
    }
}
