/*
 * Click listener that forwards the settings' category id, type and title to the grid holder's
 * onCategoryClick. It ignores the clicked view and does nothing while that callback is unset.
 */
package app.home.sections2

import android.view.View
import com.elmerio.models.HomePageModel

class CategoryClickLambda(
    @JvmField val holder: GridSectionHolder,
    @JvmField val settings: HomePageModel.Settings,
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        val currentHolder = holder
        currentHolder.onCategoryClick?.invoke(
            settings.categoryId,
            settings.type,
            settings.title
        )
    }
}
