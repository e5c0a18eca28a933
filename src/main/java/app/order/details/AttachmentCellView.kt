/*
 * Builds a full-width attachment row from an inflated two-text layout. The second text gets a
 * rounded browse background, and setData puts the file name in the first text and opens the file
 * url when the row is tapped.
 */
package app.order.details

import viewutils.ViewUtils
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import app.databinding.AbstractTextPairBinding as CellAttachmentBinding
import app.search.HiltConstraintLayout
import com.elmerio.aloyayri.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderProduct
import utils.DrawableUtils
import app.core2.LayoutSize
import androidx.core.content.ContextCompat
import app.core2.openUrl

class AttachmentCellView(context: Context) : HiltConstraintLayout(context, 3) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    lateinit var languageWords: LanguageWords

    val binding: CellAttachmentBinding

    init {
        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)!!
        // Inflated without attaching, so the addView below adds the root exactly once.
        binding = CellAttachmentBinding.inflate(inflater, this, false)
        layoutParams = ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        addView(binding.root)
        val view = binding.secondText
        view.text = languageWords.mobileApp.strings["browse"]
        val radius = ViewUtils.dpToPxFloat(8f)
        val borderColor = ContextCompat.getColor(context, R.color.lighter_border)
        val drawable = DrawableUtils.createGradientDrawable(0, 0, -1, radius)
        // The background color is applied only when the resolved border color is non-zero.
        if (borderColor != 0) {
            drawable.setColor(ColorStateList.valueOf(borderColor))
        }
        view.background = drawable
    }

    /**
     * A null name leaves the previous text in place. Each call replaces the click listener, and a
     * null url makes taps do nothing.
     */
    internal fun setData(file: OrderProduct.Files) {
        file.name?.let { binding.firstText.text = it }
        setOnClickListener { file.url?.let { context.openUrl(it) } }
    }

}
