/*
 * Keeps a language row's binding and its owning LanguageAdapter, whose selection and click handler
 * are read during binding.
 */
package app.store

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTextBinding6 as CellSettingsLanguageBinding

class LanguageViewHolder(val adapter: LanguageAdapter, val binding: CellSettingsLanguageBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val ViewType = 0
    }
}
