/*
 * Recolors tab labels when the selection changes unless mode is 0. In mode 0 only reselection
 * acts, moving the container, cast to ViewPager, to the tab's position.
 */
package ui.tabs

import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import viewutils.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.elmerio.aloyayri.R

// Tab Color Listener
class TabColorListener(
    val container: ViewGroup, val mode: Int
) : TabSelectionListener {
    /**
     * Only tabs whose view is a TextView are recolored; the selected color is resolved against the
     * container, which must be a TabLayout here.
     */
    override fun onTabSelected(tab: TabEntry) {
        when (mode) {
            0 -> {}
            else -> (tab.view as? TextView)?.setTextColor(
                ViewUtils.resolveColor(R.color.default_text_color, container as TabLayout)
            )
        }
    }

    override fun onTabUnselected(tab: TabEntry?) {
        when (mode) {
            0 -> {}
            else -> (tab?.view as? TextView)?.setTextColor(ViewUtils.themeColor())
        }
    }

    override fun onTabReselected(tab: TabEntry?) {
        when (mode) {
            0 -> (container as ViewPager).setCurrentItem(tab!!.position)
            else -> (tab?.view as? TextView)?.setTextColor(ViewUtils.themeColor())
        }
    }
}
