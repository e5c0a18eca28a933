/*
 * Shows a titled sheet of options for a store, both taken from the arguments, and passes the
 * tapped option to whoever set onItemSelected. The store details supply the title, and the option
 * list is bound to the adapter along with LanguageWords.
 */
package com.elmerio.features.store.settings.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.ListContainerBinding2
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreAbout
import dagger.hilt.android.AndroidEntryPoint
import app.ratings.MultiTypeAdapter as OptionsAdapter
import javax.inject.Inject

@AndroidEntryPoint
class SettingsOptionsSheetFragment : Hilt_SettingsOptionsSheetFragment<ListContainerBinding2, EmptyViewModel>(){

    private val sheetViewModel: EmptyViewModel by viewModels()
    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Set by the host; while it is null, taps on options are ignored.
     */
    var onItemSelected:((Any?) -> Unit)? = null
    var onEditClick:((Any?) -> Unit)? = null

    override fun getViewModel(): EmptyViewModel = sheetViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = ListContainerBinding2.inflate(inflater, container, false)

    // Option list and store details passed in through the fragment arguments
    private val options: ArrayList<*>? by lazy { arguments?.getSerializable("store_about_list") as? ArrayList<*> }
    private val storeAbout: StoreAbout? by lazy { arguments?.getParcelable("parent_store_about") as? StoreAbout }
    private val adapter = OptionsAdapter(1)


    override fun onFirstViewCreated() {
        binding?.apply {
            recyclerView.run {
                adapter = this@SettingsOptionsSheetFragment.adapter
                setItemViewCacheSize(5)
                setHasFixedSize(true)
            }

            // If storeAbout or its name is null, toString() yields the text "null".
            titleText.text = storeAbout?.name.toString()

            // The callback is read on each tap, so setting onItemSelected after the view is
            // created still takes effect.
            adapter.onSelected =  { option ->
                onItemSelected?.invoke(option)
            }
            // A missing or mistyped list argument falls back to an empty list.
            val optionList = options ?: ArrayList<Any>()
            adapter.bind(optionList, languageWords)
        }
    }
}
