/*
 * Handles a radio choice in one of four sheets, chosen by type: 0 gift messages, 1 currency, 2
 * language, and any other value sorting. The fragment is cast to the matching sheet class, so type
 * and fragment must agree or the cast throws. The gift and sorting branches report the choice and
 * close the sheet, while currency and language only store it.
 */
package app.sheet.callbacks

import android.widget.RadioGroup
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.SelectGiftMessagesSheetFragment
import com.elmerio.features.store.selectCurrency.SelectCurrencySheetFragment
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import com.elmerio.features.store.sortSheet.SortingSheetFragment

class CheckedChangeListener(
    private val fragment: BaseBottomSheetFragment<*, *>,
    private val type: Int
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (type) {
            0 -> {
                val selectGiftsFragment = fragment as SelectGiftMessagesSheetFragment
                val maxIntValue = SelectGiftMessagesSheetFragment.DEFAULT_INDEX
                // Here the radio button id is matched against message ids, not list positions; an
                // id with no matching message does nothing and leaves the sheet open.
                val selectedItem = selectGiftsFragment.giftTexts.value?.find { it.id == checkedId.toLong() }
                if (selectedItem != null) {
                    selectGiftsFragment.onMessageSelected?.invoke(selectedItem)
                    selectGiftsFragment.dismiss()
                }
            }
            1 -> {
                val selectCurrencySheetFragment = fragment as SelectCurrencySheetFragment
                val maxIntValue = SelectCurrencySheetFragment.defaultIndex
                // Falls back to the shared schema when the list has no entry at this index
                selectCurrencySheetFragment.currencies.value?.getOrNull(checkedId)?.let {
                    selectCurrencySheetFragment.selectedCurrency = it
                } ?: selectCurrencySheetFragment.schemaShare.currencies2.getOrNull(checkedId)?.let {
                    selectCurrencySheetFragment.selectedCurrency = it
                }
            }
            2 -> {
                val selectLanguageSheetFragment = fragment as SelectLanguageSheetFragment
                val maxIntValue = SelectLanguageSheetFragment.DEFAULT_INT
                // Falls back to the shared schema when the list has no entry at this index
                selectLanguageSheetFragment.supportedLanguages.value?.getOrNull(checkedId)?.let {
                    selectLanguageSheetFragment.selectedLanguage = it
                } ?: selectLanguageSheetFragment.schemaShare.languages2.supported?.getOrNull(checkedId)?.let {
                    selectLanguageSheetFragment.selectedLanguage = it
                }
            }
            else -> {
                val sortingSheetFragment = fragment as SortingSheetFragment
                val defaultIndex = SortingSheetFragment.DEFAULT_SORT_INDEX
                // checkedId is used directly as the position in sortOptions, and the sheet closes
                // after the callback runs.
                sortingSheetFragment.onSortSelected?.invoke(sortingSheetFragment.sortOptions.value[checkedId])
                sortingSheetFragment.dismiss()
            }
        }
    }
}
