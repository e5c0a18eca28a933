/*
 * Click listener whose branch is fixed at construction. With showProducts it passes the settings'
 * products and title to onSectionClick; otherwise it passes category id, type and title to
 * onCategoryClick. An unset callback makes the click a no-op.
 */
package app.home.sections2

import android.view.View
import com.elmerio.models.HomePageModel

class SectionActionLambda(
    @JvmField val showProducts: Boolean,
    @JvmField val holder: ProductSectionHolder,
    @JvmField val settings: HomePageModel.Settings,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        if (showProducts) {
            holder.onSectionClick?.invoke(settings.products, settings.title)
        } else {
            holder.onCategoryClick?.invoke(
                settings.categoryId,
                settings.type,
                settings.title
            )
        }
    }
}
