/*
 * Routes a picked contact entry: entries of type Pages go to the sheet's onItemSelected, all
 * others to onEditClick, and the result is null when that callback is unset.
 */
package app.settings.callbacks

import com.elmerio.features.store.settings.subControllers.SettingsOptionsSheetFragment
import com.elmerio.models.StoreAbout

class ContactSelectedHandler(private val fragment: SettingsOptionsSheetFragment) : (StoreAbout) -> Unit? {

    override fun invoke(contactData: StoreAbout): Unit? {
        return if (contactData.type == StoreAbout.ContactType.Pages)
            fragment.onItemSelected?.invoke(contactData)
        else fragment.onEditClick?.invoke(contactData)

    }

}
