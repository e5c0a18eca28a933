/*
 * A constraint layout holding five tab frames and marker views, styled once at construction from
 * appData.tabBar's elementDesign. The design sets the container's gravity and resizes the markers,
 * either to 6dp dots with a bottom margin or to 40dp squares. setTabsSize shows the first N
 * frames. applyTabBackground moves a rounded highlight drawable to the marker at one position. The
 * init block highlights position 0, and it reads appData, so injection must be complete before
 * init runs.
 */
package com.elmerio.features.ralbeZaFragment.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.TabBar
import app.databinding.ImageGridBinding
import app.databinding.ProductOptionsBinding
import viewutils.ViewUtils
import utils.DrawableUtils
import app.search.HiltConstraintLayout
import javax.inject.Inject

class CustomBackgroundBottomTabsView(context: Context, attrs: AttributeSet?) : HiltConstraintLayout(context, attrs, 1) {

    @Inject
    lateinit var appData: AppData
    /**
     * The binding is inflated and attached to this view in a property initializer, which runs
     * before the init block, so the child views already exist when init styles them.
     */
    val binding: ProductOptionsBinding? =
        ImageGridBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // A missing tabBar or an unmatched design falls to the else branch, which hides the compat
        // layout.
        when (appData.tabBar?.elementDesign){
            TabBar.TabBarDesign.Top->{
                binding?.compatLayout?.gravity=Gravity.TOP
            }
            TabBar.TabBarDesign.Bottom->{
                binding?.compatLayout?.gravity= Gravity.BOTTOM
            }
            // The End design pins the markers to the bottom with a 6dp bottom margin and shrinks
            // every marker to a 6dp dot.
            TabBar.TabBarDesign.End->{
                binding?.compatLayout?.run{
                    gravity=Gravity.BOTTOM
                    // The margin is applied only when the layout params are MarginLayoutParams.
                    val param = this.layoutParams as? ViewGroup.MarginLayoutParams
                    param?.setMargins(0,0,0,ViewUtils.dpToPx(6f))
                    this.layoutParams=param
                }
                binding?.firstView?.setBottomMode()
                binding?.secondView?.setBottomMode()
                binding?.thirdView?.setBottomMode()
                binding?.fourthView?.setBottomMode()
                binding?.fifthView?.setBottomMode()
            }
            // The Background design centres the markers and makes each one 40dp square, so the
            // highlight drawable fills a visible tile.
            TabBar.TabBarDesign.Background->{
                binding?.compatLayout?.gravity=Gravity.CENTER
                binding?.firstView?.setBackgroundMode()
                binding?.secondView?.setBackgroundMode()
                binding?.thirdView?.setBackgroundMode()
                binding?.fourthView?.setBackgroundMode()
                binding?.fifthView?.setBackgroundMode()
            }else->{
            binding?.compatLayout?.visibility= GONE
        }
        }
        // The tab bar's selectedTabColor is converted with toInt, and black is used when it is
        // absent.
        applyTabBackground(0,appData.tabBar?.selectedTabColor?.toInt() ?: Color.BLACK)

    }

    private fun View.setBackgroundMode() {
        val param = this.layoutParams as? ViewGroup.MarginLayoutParams
        param?.height= ViewUtils.dpToPx(40f)
        param?.width= ViewUtils.dpToPx(40f)
        this.layoutParams=param
        if (appData.tabBar?.elementDesign != TabBar.TabBarDesign.Background)
            this.alpha=0.25f
    }

    private fun View.setBottomMode() {
        val param = this.layoutParams as? ViewGroup.MarginLayoutParams
        param?.height= ViewUtils.dpToPx(6f)
        param?.width= ViewUtils.dpToPx(6f)
        this.layoutParams=param
    }

    /**
     * Frame n is visible only when size is at least n. For example, size 3 shows the first three
     * frames and hides the fourth and fifth; size 0 hides all five, and any size above 5 shows all
     * five.
     */
    internal fun setTabsSize(size:Int){
        binding?.run {
            this.firstFrame.isVisible= size>=1
            this.secondFrame.isVisible= size>=2
            this.thirdFrame.isVisible= size>=3
            this.fourthFrame.isVisible= size>=4
            this.fifthFrame.isVisible= size>=5
        }
    }

    fun applyTabBackground(position : Int, color: Int) {

        // A new white drawable with 8dp rounded corners is built on each call, so no state is
        // shared between calls.
        val cornerRadius = ViewUtils.dpToPxFloat(8f)
        val drawable = DrawableUtils.createGradientDrawable(0, 0, Color.WHITE, cornerRadius)


        // A color of 0 skips the tint, so the highlight stays white.
        if(color!=0){
            drawable.color=ColorStateList.valueOf(color)
        }

        // Every marker is cleared first, so at most one marker holds the highlight after each
        // call.
        binding?.run{
            this.firstView.background = null
            this.secondView.background = null
            this.thirdView.background = null
            this.fourthView.background = null
            this.fifthView.background = null
        }


        // The position is zero-based. For example, position 2 puts the drawable on thirdView. A
        // position outside 0 to 4 matches no branch, so all markers stay cleared.
        when (position) {
            0 -> {
                binding?.run {
                    this.firstView.background = drawable
                }
            }
            1 -> {
                binding?.run {
                    this.secondView.background = drawable
                }
            }
            2 -> {
                binding?.run {
                    this.thirdView.background = drawable
                }
            }
            3 -> {
                binding?.run {
                    this.fourthView.background = drawable
                }
            }
            4 -> {
                binding?.run {
                    this.fifthView.background = drawable
                }
            }
        }
    }


}
