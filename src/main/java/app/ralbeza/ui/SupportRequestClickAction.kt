/*
 * Starts Zendesk's support request activity on a tap, building its intent from the icons widget's
 * context rather than from the tapped view.
 */
package app.ralbeza.ui

import android.view.View
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.views.widgets.ElmerioIcons
import zendesk.support.request.RequestActivity

/** Opens Zendesk's request screen. */
class SupportRequestClickAction(
    private val icons: ElmerioIcons,
    private val fragment: RalbeZaFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.startActivity(RequestActivity.builder().intent(icons.context))
    }
}
