/*
 * Wraps the account settings row binding. It loads the language words and app settings from
 * storage when the holder is built and hands the words to the binding for its layout. Taps on the
 * phone text go to a ClickActionAdapter given this holder and code 1. clickListener is a public
 * slot that starts null.
 */
package app.settings.views

import androidx.recyclerview.widget.RecyclerView
import app.core2.LayoutSize
import app.databinding.AbstractAccountBinding
import app.settings.list.ClickActionAdapter
import app.storage.LanguageWordsStorage
import app.storage.SchemaStorage
import viewutils.ViewUtils
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords

class SettingsViewHolder(val binding: AbstractAccountBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val languageWords: LanguageWords =
        LanguageWordsStorage(binding.root.context).getLanguageWords()
    val appSetting: AppSetting = SchemaStorage(binding.root.context).getAppSettings()
    var clickListener: ((Any?) -> Unit)? = null
    companion object {
        internal const val ACCOUNT_TYPES_ID = 0

    }
    init {

        binding.languageWords = languageWords
        // Set layout params for the root view
        binding.root.apply {
            // These are RecyclerView layout params, full width and wrapped height, as the list's
            // layout manager expects.
            layoutParams = ViewUtils.recyclerLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)


        }

        binding.phoneText.apply {
            // The adapter receives the whole holder, so it can reach its public fields, including
            // clickListener.
            setOnClickListener(ClickActionAdapter(this@SettingsViewHolder, 1))
        }

    }

}
