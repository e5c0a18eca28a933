/*
 * Builds a horizontal intro slider from appData.introImages that snaps one page at a time, with a
 * page indicator and a scroll listener. Tapping the title or subtitle ends the intro. Ending the
 * intro saves a flag in introShared and navigates to one of two destinations chosen by the app's
 * theme type. The injected fields are read in createBinding, onViewReady and finishIntro, so they
 * must be set before those run.
 */
package com.elmerio.features.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.IntroModel
import com.elmerio.utils.recyclerViewExtensions.PreCachingLayoutManager
import app.databinding.PagedSliderBinding
import app.core2.setOnSafeClickListener
import app.payment.PaymentAdapter
import app.storage.IntroStorage
import java.util.ArrayList
import javax.inject.Inject

class IntroFragment : Hilt_IntroFragment<PagedSliderBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var introShared: IntroStorage

    private val viewModel: EmptyViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PagedSliderBinding {
        // languageWords is read here, so it must already be injected when the binding is created,
        // or the lateinit access throws.
        val binding = PagedSliderBinding.inflate(inflater, container, false)
        binding.languageWords = languageWords
        return binding
    }

    private val introAdapter = PaymentAdapter<ArrayList<IntroModel>>(0)

    override fun onViewReady() {
        binding?.run {
            // A null introImages falls back to an empty list, so the adapter and indicator get
            // zero pages instead of failing.
            val items = appData.introImages ?: ArrayList()
            introAdapter.setItems(items)

            val layoutManager: LinearLayoutManager = PreCachingLayoutManager(root.context).apply { orientation = RecyclerView.HORIZONTAL}

            recyclerView.layoutManager = layoutManager
            // The snap helper makes each fling settle on exactly one full page, so the slider
            // behaves like a pager.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(recyclerView)
            // The page count is read after setItems, so the indicator matches the loaded pages; it
            // is set only once here.
            pagerIndicator.updateIndicator(recyclerView, introAdapter.items.size, false)
            recyclerView.addOnScrollListener(IntroScrollListener(this@IntroFragment))
            recyclerView.adapter = introAdapter
            titleView.setOnSafeClickListener { finishIntro() }
            subtitleView.setOnSafeClickListener { finishIntro() }

        }
    }

    private fun finishIntro() {

        // The flag is saved before navigating, so the intro is recorded as opened whichever
        // destination follows.
        introShared.saveOpenIntro(true)
        // Only the menu theme goes to the restaurant host; every other theme value goes to the
        // other destination.
        if (appData.themeType == AppData.ThemeType.menu) {
            navigate(R.id.action_introFragment_to_hostRestaurantFragment)
        } else {
            navigate(R.id.action_introFragment_to_ralbeZaFragment)
        }
    }
}
