/*
 * Language row holder. When created, it reads the stored language words and the current language,
 * then stretches the row to full width with a 45 dp vertical margin. It takes its title from the
 * "language" entry, and an absent entry leaves the title null.
 */
package app.settings.list

import androidx.recyclerview.widget.RecyclerView
import viewutils.ViewUtils
import app.core2.LayoutSize
import app.databinding.IconTextBinding2
import app.storage.LanguageStorage
import app.storage.LanguageWordsStorage
import com.elmerio.models.appArchitecture.SchemaModel

class LanguageHolder(val binding: IconTextBinding2) : RecyclerView.ViewHolder(binding.root) {
    val schema: SchemaModel.Supported
    /**
     * ClickActionAdapter branch 0 invokes this on click. While it is null, the click does nothing.
     */
    var callback: (() -> Unit)? = null
    init {
        val languageWords = LanguageWordsStorage(binding.root.context).getLanguageWords()

        this.schema = LanguageStorage(binding.root.context).getCurrentLanguage()

        val params =
            ViewUtils.createLayoutParams(
                width = LayoutSize.FILL,
                margVert = ViewUtils.dpToPx(45f)
            )
        this.binding.root.layoutParams = params
        this.binding.titleText.text = languageWords.common.titles["language"]
    }
}
