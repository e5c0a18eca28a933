/*
 * Shows a sheet of the supported languages passed in the arguments and writes the tapped one to
 * LanguageStorage. onFirstViewCreated attaches the adapter, sets the title from LanguageWords and
 * installs the selection handler. It then binds the list together with the stored current
 * language, and does nothing if the binding is absent.
 */
package com.elmerio.features.store.settings.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.ListContainerBaseBinding
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.SchemaModel
import dagger.hilt.android.AndroidEntryPoint
import app.store.LanguageAdapter
import javax.inject.Inject
import app.storage.LanguageStorage

@AndroidEntryPoint
class SettingsLanguageSheetFragment : Hilt_SettingsLanguageSheetFragment<ListContainerBaseBinding, EmptyViewModel>(){

    private val sheetViewModel: EmptyViewModel by viewModels()
    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var languageShared: LanguageStorage
    override fun getViewModel(): EmptyViewModel = sheetViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = ListContainerBaseBinding.inflate(inflater, container, false)

    // Language list passed in through the fragment arguments
    private val languages: ArrayList<SchemaModel.Supported>? by lazy {
        // The as? check only confirms that the argument is an ArrayList; the element type is not
        // checked at runtime.
        arguments?.getSerializable("languages") as? ArrayList<SchemaModel.Supported>
    }
    private val adapter = LanguageAdapter()


    override fun onFirstViewCreated() {
        binding?.apply {
            recyclerView.run {
                adapter = this@SettingsLanguageSheetFragment.adapter
                setItemViewCacheSize(10)
                setHasFixedSize(true)
            }

            titleView.text = languageWords.common.titles["language"]

            // This handler only stores the chosen language and does not close the sheet.
            adapter.onSelected = { language ->
                languageShared.language = language
            }

            // With no "languages" argument, the adapter is bound to an empty list.
            val languageList = languages ?: arrayListOf()
            adapter.bind(languageList, languageShared.currentLanguage)
        }
    }
}
