/*
 * Bottom sheet that shows size guides as tabs over a pager. The same guide list feeds both
 * SizeGuidePagerAdapter and the tab labels, and TabLayoutMediator keeps the selected tab and the
 * shown page in step.
 */
package com.elmerio.features.store.productDetails.subControllers.sizeGuide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.ProductDetails
import app.databinding.TabsPagerBindingImpl as SheetFragmentSizeGuideBinding
import pagers.SizeGuidePagerAdapter
import app.fragment.viewmodel.SizeGuideListArgument
import viewutils.ViewUtils.primaryColor
import viewutils.ViewUtils.getColor as safeColor

class SizeGuideSheetFragment : BaseBottomSheetFragment<SheetFragmentSizeGuideBinding, EmptyViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val viewModel by viewModels<EmptyViewModel>()
    override fun getViewModel(): BaseViewModel = viewModel
    private val tabs by lazy {
        // The list the opening screen hands over ("size_guide_list"); none gives an empty list.
        SizeGuideListArgument(this)()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SheetFragmentSizeGuideBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
        val viewPager = view.findViewById<ViewPager2>(R.id.view_pager)

        tabLayout.setSelectedTabIndicatorColor(primaryColor())
        // Unselected tabs use the default text color and the selected tab uses the primary color,
        // matching the indicator.
        tabLayout.setTabTextColors(
            safeColor(R.color.default_text_color, tabLayout),
            primaryColor(),
        )
        viewPager.adapter = SizeGuidePagerAdapter(this, tabs)
        // Keeps up to four pages on each side of the current one alive instead of recreating them
        // on each tab switch.
        viewPager.offscreenPageLimit = 4
        viewPager.isSaveEnabled = true
        // Swiping is off, so pages change only through tab taps, which the mediator forwards to
        // the pager.
        viewPager.isUserInputEnabled = false
        // Attached after the adapter is set, because attach fails when the pager has no adapter;
        // each label is read by position from the same list the adapter was given.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabs[position].name
        }.attach()
    }
}
