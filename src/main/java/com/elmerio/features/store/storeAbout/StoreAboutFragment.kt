/*
 * Shows store information entries in a list. The arguments carry either one entry under "about" or
 * a list under "storeAboutList", and both are read lazily on first use. onViewReady sets the
 * title, binds the adapter with the injected languageWords, and makes tapped items with a
 * non-empty url open it through ACTION_VIEW.
 */
package com.elmerio.features.store.storeAbout

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.ListContainerBinding2
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreAbout
import javax.inject.Inject
import app.ratings.MultiTypeAdapter as StoreAboutAdapter

/**
 * The store information screen the settings tab opens: either one entry ("about", its items
 * listed under its name) or the whole list ("storeAboutList"). A tapped item with an address
 * opens it.
 */
class StoreAboutFragment : Hilt_StoreAboutFragment<ListContainerBinding2, EmptyViewModel>() {

    private val screenViewModel: EmptyViewModel by viewModels()
    override fun getViewModel() = screenViewModel

    @Inject
    lateinit var languageWords: LanguageWords

    private val about: StoreAbout? by lazy { arguments?.getParcelable("about") as StoreAbout? }
    private val storeAboutList: ArrayList<StoreAbout>? by lazy { arguments?.getParcelableArrayList("storeAboutList") }

    internal val adapter = StoreAboutAdapter(1)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ListContainerBinding2.inflate(inflater, container, false)

    override fun onViewReady() {
        binding?.apply {
            recyclerView.adapter = adapter
            // The title is empty when only the list was passed.
            titleText.text = about?.name.orEmpty()
            adapter.onSelected = { item ->
                (item as StoreAbout).url?.takeIf { it.isNotEmpty() }?.let {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                }
            }
            // Uses the first that exists: the single entry's items, then the entry alone, then the
            // whole list, then an empty list. For example, an about entry whose items are null is
            // shown as one row.
            adapter.bind(about?.items ?: about?.let { arrayListOf(it) } ?: storeAboutList ?: arrayListOf<StoreAbout>(), languageWords)
        }
    }
}
