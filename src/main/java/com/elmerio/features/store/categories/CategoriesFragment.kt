/*
 * Hosts the store's categories screen by choosing one of two child controllers from the app's
 * configured categories design and placing it in a container. It also manages the screen around
 * that controller. onStart shows the page ads, sets up the action bar and takes the title from the
 * configured tab of Category type. onStop clears that title again, and onResume logs the screen
 * view.
 */
package com.elmerio.features.store.categories

import app.base.ui.SetTitle as SetTitleAction
import analytics.AnalyticsLogger
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.FrameContainerBinding
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.ScreenType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CategoriesFragment :
    Hilt_CategoriesFragment<FrameContainerBinding, CategoriesViewModel>() {
    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appData: AppData

    private val categoriesViewModel: CategoriesViewModel by viewModels()

    /**
     * The base class reaches the view model through this override, which returns the instance
     * scoped to this fragment by viewModels().
     */
    override fun getViewModel(): BaseViewModel = categoriesViewModel

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView(fragmentName = "CategoriesFragment", fragmentLabel = "التصنيفات")
    }

    override fun onStart() {
        super.onStart()
        showAdsForPage("category")
        sendAction(app.base.ui.SetUpActionBar(app.categories2.ScreenName.CategoriesPage), false)
        // An empty tab list falls back to the default tabs; a missing one stays null
        val tabs = appData.tabBar?.tabs?.let {
            if (it.isEmpty()) languageWords.mobileApp.tabs

            else it
        }
        // The title is set to an empty string when there is no tab list or no tab has the Category
        // type.
        sendAction(SetTitleAction(tabs?.firstOrNull { it.type == ScreenType.Category }?.text ?: ""), false)
    }

    override fun onStop() {
        super.onStop()
        // Resets the title set in onStart, so each start is paired with a stop that clears it.
        sendAction(SetTitleAction(""), false)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FrameContainerBinding {
        return FrameContainerBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onViewReady() {
        // The check keeps a child the child fragment manager already restored, for example after
        // recreation, instead of replacing it with a fresh one on every call.
        if (childFragmentManager.findFragmentById(R.id.categories_container) == null) {
            // Only the Default design gets DefaultCategoriesFragment, and every other value of
            // categoriesDesign falls to the custom-design controller.
            val controller = if (appData.categoriesDesign == AppData.CategoriesType.Default) {
                DefaultCategoriesFragment()
            } else {
                CustomDesignCategoriesFragment()
            }
            childFragmentManager.beginTransaction()
                .replace(R.id.categories_container, controller)
                .commit()
        }
    }

}
