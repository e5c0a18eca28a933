/*
 * Updates the pager indicator once the slider's scroll settles. The first visible item position is
 * reduced modulo count, so a looping slider maps back to a real page. It then writes a numeric
 * label or moves the active dot, and stores the new position in the shared PagerIndicator.
 */
package app.pagerindicator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.views.pagerIndicator.PagerIndicator
import app.core2.AppTheme
import app.databinding.IndicatorBinding

class IndicatorScrollListener(
    private val count:Int,
    private val indicatorRecycler:IndicatorBinding,
    private val indicator: PagerIndicator
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only the idle state is handled, so positions passed during a scroll never change the
        // indicator.
        if(newState == RecyclerView.SCROLL_STATE_IDLE){
            val layoutManager = recyclerView.layoutManager
            // Any other layout manager leaves the position at 0.
            val getLayout = if(layoutManager is LinearLayoutManager){
                layoutManager
            }
            else null
            var firstVisibleItem = 0
            if(getLayout!= null){
                // This returns -1 (RecyclerView.NO_POSITION) when nothing is visible; -1 % count
                // stays -1, and the index >= 0 checks below skip it.
                firstVisibleItem = getLayout.findFirstVisibleItemPosition()
            }
            var index = firstVisibleItem
            if(count != 0){
                // Example: with count 5 and first visible position 12, index is 2, which is shown
                // as page 3.
                index = firstVisibleItem % count
                if(AppTheme.sliderIndicatorType == ComponentsStyle.IndicatorType.numeric)
                    // The total comes first, e.g. "5 / 3" for the third of five pages.
                    indicatorRecycler.countText.text = "$count / ${index+1}"
                else{
                    // The previous dot is turned off only if it is still a child of the list.
                    if(indicatorRecycler.indicatorList.childCount > indicator.currentPosition && index >=0)
                        (indicatorRecycler.indicatorList.getChildAt(indicator.currentPosition) as? IndicatorDotView)?.setActive(false)
                    if(indicatorRecycler.indicatorList.childCount > index && index >=0){
                        (indicatorRecycler.indicatorList.getChildAt(index) as? IndicatorDotView)?.setActive(true)
                        indicator.currentPosition = index
                    }
                }
            }
        }
    }
}
