/*
 * Selects the first tab according to mode when run. Mode 0 delegates to
 * CategoriesHomePageView.selectFirstTab. The other modes select the result of tabLayout.i(0)
 * themselves.
 */
package app.storefront

import com.google.android.material.tabs.TabLayout
import com.elmerio.features.ralbeZaFragment.views.CategoriesHomePageView
import com.elmerio.features.store.blogs.BlogsFragment
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment

/**
 * Runnable that selects the first tab of [tabLayout].
 * mode: 0 = home categories, 1 = blogs, any other value = custom design categories
 */
class TabSelectRunnable(
    private val tabLayout: TabLayout,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                CategoriesHomePageView.selectFirstTab(tabLayout)
            }
            1 -> {
                BlogsFragment.DEFAULT_POSITION.let {
                    // select() is skipped when i(0) returns null. Mode 1 still calls o(0) in
                    // either case.
                    tabLayout.i(0)?.select()
                    tabLayout.o(0)
                }
            }
            else -> {
                CustomDesignCategoriesFragment.defaultValue.let {
                    tabLayout.i(0)?.select()
                }
            }
        }
    }
}
