/*
 * Click listener that passes the settings' title, converted with toString, to the category slider
 * holder's onTitleClick. It does nothing while that callback is unset.
 */
package app.home.sections2

import android.view.View
import com.elmerio.models.HomePageModel

class TitleClickLambda(
    @JvmField val holder: CategorySliderHolder,
    @JvmField val settings: HomePageModel.Settings,
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        val currentHolder = holder
        currentHolder.onTitleClick?.invoke(
            settings.title.toString()
        )
    }
}
