/*
 * A store feature tile that inflates one of three layouts into itself according to
 * StoreFeatureDesign. It then looks up the title, body, icon and container views by id, and gives
 * the container a white 8 dp rounded background. The title is tinted with the theme color. The
 * tile sets its own layout params. setItem later fills the icon and texts.
 */
package app.home.cells

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.shared.AppUtils
import app.core2.codePointToString
import app.core2.LayoutSize
import com.elmerio.aloyayri.R
import com.elmerio.models.HomePageModel.StoreFeatureDesign
import com.elmerio.models.HomePageModel.StoreFeatures
import com.elmerio.views.widgets.ElmerioIcons
import utils.DrawableUtils
import viewutils.ViewUtils
import viewutils.dpToPxFloat

class StoreFeatureView(
    context: Context,
    design: StoreFeatureDesign?
) :
    ConstraintLayout(context) {

    lateinit var mainView: ConstraintLayout
    lateinit var tvTitle: TextView
    lateinit var tvBody: TextView
    lateinit var tvIcon: ElmerioIcons

    init {
        // Params default to full width and wrapped height; only titleFirst replaces them. The
        // chosen value is returned from this block and applied at the end of init.
        val layoutParams = with(ViewUtils) {
            var params = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
            when (design) {
                StoreFeatureDesign.edgeToEdge -> {
                    inflate(context, R.layout.cell_store_feature, this@StoreFeatureView)
                }

                StoreFeatureDesign.center -> {
                    inflate(context, R.layout.cell_store_feature_center, this@StoreFeatureView)
                }

                StoreFeatureDesign.titleFirst -> {
                    // titleFirst tiles are a fixed third-ish of the screen, width / 3.25, so 1080
                    // gives 332 px.
                    params = createLayoutParams(
                        heightSize = LayoutSize.WRAP,
                        width = (AppUtils.screenSize.x / 3.25).toInt()
                    )
                    inflate(context, R.layout.cell_store_feature_title, this@StoreFeatureView)
                }

                // A null design inflates no layout and keeps the default params.
                null -> {}
            }
            params
        }

        // These lookups must come after inflate, because the children exist only once a layout has
        // been inflated into this view.
        mainView = findViewById(R.id.main_view)
        tvTitle = findViewById(R.id.tv_title)
        tvBody = findViewById(R.id.tv_body)
        tvIcon = findViewById(R.id.tv_icon)

        with(ViewUtils) {
            val background =
                DrawableUtils.createGradientDrawable(0, 0, Color.WHITE, 8.0f.dpToPxFloat())
                    .apply { color = ColorStateList.valueOf(Color.WHITE) }
            mainView.background = background

            tvTitle.setTextColor(themeColor())
        }

        //set Layout Params view
        this@StoreFeatureView.layoutParams = layoutParams


    }

    /**
     * A null item changes nothing, so the old text stays. A null icon clears the icon text, and a
     * present one is turned from a code point into its character.
     */
    internal fun setItem(item: StoreFeatures?) {
        item?.let {
            tvIcon.text = item.icon?.let { icon -> icon.codePointToString() }
            tvTitle.text = item.mainTitle
            tvBody.text = item.subTitle
        }

    }

}
