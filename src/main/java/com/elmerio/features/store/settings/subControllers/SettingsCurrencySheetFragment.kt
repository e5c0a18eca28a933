/*
 * Shows a sheet of currencies from the fragment arguments. Tapping one saves it through
 * CurrencyStorage and then closes the sheet. onFirstViewCreated wires the list, the current
 * currency and the tap handler to one adapter, and does nothing when the binding is absent.
 */
package com.elmerio.features.store.settings.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.ListContainerBinding
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import app.search.ProductAdapter as CurrencyAdapter
import com.elmerio.models.Currency
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.storage.CurrencyStorage

@AndroidEntryPoint
class SettingsCurrencySheetFragment : Hilt_SettingsCurrencySheetFragment<ListContainerBinding, EmptyViewModel>(){

    private val sheetViewModel: EmptyViewModel by viewModels()
    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var currencyShared: CurrencyStorage
    override fun getViewModel(): EmptyViewModel = sheetViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = ListContainerBinding.inflate(inflater, container, false)

    // Currency list passed in through the fragment arguments
    private val currencies: ArrayList<*>? by lazy { arguments?.getSerializable("currencies") as? ArrayList<*> }
    /**
     * Created together with the fragment, so this same instance is attached to the list in
     * onFirstViewCreated.
     */
    private val adapter = CurrencyAdapter(3)


    override fun onFirstViewCreated() {
        binding?.apply {
            recyclerList.run {
                adapter = this@SettingsCurrencySheetFragment.adapter
                setItemViewCacheSize(10)
                setHasFixedSize(true)
            }

            emptyText.text = languageWords.common.titles["currency"]

            // The currency is saved before dismiss is called, so the choice is stored even though
            // the sheet closes right after.
            adapter.callbackOne = { currency: Currency ->
                currencyShared.saveCurrency(currency)
                dismiss()
            }

            // Missing or mistyped arguments give an empty list instead of a failure; filterNotNull
            // then drops null entries, e.g. [EUR, null, USD] becomes two items.
            val currencyList = currencies ?: ArrayList<Any>()
            // Assigned before replaceItems, so the current currency is already set when the items
            // arrive.
            adapter.callbackTwo = currencyShared.currentCurrency
            adapter.replaceItems(ArrayList(currencyList.filterNotNull()))
        }
    }
}
