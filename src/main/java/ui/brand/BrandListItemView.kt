/*
 * Builds one brand row for a list by inflating a layout into itself. setData then fills the row's
 * logo image and name text from a brand.
 */
package ui.brand

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.elmerio.aloyayri.R
import com.elmerio.models.Brand
import com.elmerio.views.widgets.ElmerioTextView

import app.core2.LayoutSize
import app.databinding.adapters.BindingAdapters
import viewutils.ViewUtils.createLayoutParams as LP

class BrandListItemView(context: Context) : ConstraintLayout(context) {
    init {
        // Inflates with this view as root, so the layout's children attach directly here.
        View.inflate(context, R.layout.cell_brand_as_list, this)
        layoutParams = LP(LayoutSize.FILL, LayoutSize.WRAP)
    }

   internal fun setData(brand: Brand) {
        // Views are looked up on each call, and a null logo or name leaves that view unchanged.
        brand.logo?.let { imageURL ->
            val imageView: ImageView = findViewById(R.id.iv_brand)
            BindingAdapters.loadImage(imageView, imageURL, null, 0)
        }
        brand.name?.let { name ->
            val tvBrandName: ElmerioTextView = findViewById(R.id.tv_brand_name)
            tvBrandName.text = name
        }
    }
}
