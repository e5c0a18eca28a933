/*
 * Shows order ratings in a pull-to-refresh list. onViewReady and every refresh call
 * RatingViewModel.loadRatings. The results arrive as a RatingsOrdersData action, which replaces
 * the adapter items and toggles the empty state. Item clicks go to OrderRatingClickListener, which
 * is wired in observeViewModel, and onStart sets the screen title.
 */
package com.elmerio.features.store.rating

import app.base.ui.ParcelableBase as BaseAction
import app.base.ui.SetTitle as SetTitleAction
import app.base.ui.ShowLoader as ShowLoaderAction
import app.ratings.MultiTypeAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractListBinding
import decorations.SpacingItemDecoration
import viewutils.dpToPx
import javax.inject.Inject
import app.rating.OrderRatingClickListener
import com.elmerio.models.OrderRating
import app.rating.GetRatingsOrdersSuccess as RatingsOrdersData

@AndroidEntryPoint
class RatingFragment : Hilt_RatingFragment<AbstractListBinding,RatingViewModel>() {
    @Inject
    lateinit var languageWords: LanguageWords
    private val ratingViewModel: RatingViewModel by viewModels()
    /**
     * There is one adapter per fragment instance, and it is reattached to the recycler each time
     * onViewReady runs; its click listener is assigned in observeViewModel rather than here.
     */
    val adapter = MultiTypeAdapter(0)
    override fun getViewModel(): BaseViewModel {
        return ratingViewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AbstractListBinding {
        val viewBinding = AbstractListBinding.inflate(
            inflater,
            container,
            false
        )
        // The layout reads languageWords through data binding, so it is set here before the
        // binding is handed back.
        viewBinding.languageWords = languageWords
        return viewBinding
    }

    /*
   * Show default data in screen
   * */
    override fun onViewReady() {
        ratingViewModel.loadRatings()
        binding?.let {
            it.refreshLayout.setOnRefreshListener {
                ratingViewModel.loadRatings()
            }
            val recyclerView = it.recyclerView
            recyclerView.adapter = adapter

            val spaceLeftRight = dpToPx(8f)
            val spaceTopBottom = dpToPx(16f)

            // Items get 16dp above and below and 8dp on each side.
            val spaceDecor = SpacingItemDecoration(spaceTopBottom,spaceTopBottom,spaceLeftRight,
                spaceLeftRight)
            recyclerView.addItemDecoration(spaceDecor)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A new OrderRatingClickListener is built on each click, and the clicked item must be an
        // OrderRating because the cast is unchecked.
        adapter.clickListener = { OrderRatingClickListener(this).invoke(it as OrderRating) }
    }

    override fun onAction(action: BaseAction) {
        when (action) {
            is ShowLoaderAction -> {
                binding?.refreshLayout?.isRefreshing = action.showLoader
            }
            is RatingsOrdersData->{
                // The ratings are copied into an ArrayList<Any> for the multi-type adapter. An
                // empty list also makes emptyState visible, while any other list hides it.
                adapter.updateItems(ArrayList<Any>(action.ratings),languageWords)
                binding?.emptyState?.visibility = if (action.ratings.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /*
    * Set title
    * */
    override fun onStart() {
        super.onStart()

        sendAction(SetTitleAction(languageWords.common.titles["rating"]), false)
    }
    companion object {
        private const val initialPosition = 0
    }
}
