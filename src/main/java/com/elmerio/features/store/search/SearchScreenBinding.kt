/*
 * A hand-written view binding for the search screen: inflate inflates fragment_search and looks up
 * the search view by id, keeping both for the fragment.
 */
package com.elmerio.features.store.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.aloyayri.R
import com.elmerio.features.ralbeZaFragment.searchComponents.CustomSearchView

/** The search screen's layout (fragment_search): the app's search view. */
class SearchScreenBinding(private val root: View, val searchView: CustomSearchView) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SearchScreenBinding {
            val root = inflater.inflate(R.layout.fragment_search, parent, attachToParent)
            // The view type of the lookup is inferred from the constructor's CustomSearchView
            // parameter.
            return SearchScreenBinding(root, root.findViewById(R.id.search_view))
        }
    }
}
