/*
 * Routes a list click to the owning view's callbacks. User lists receive the entry's id, and other
 * lists receive the entry plus the group's type. The click is ignored when that callback is unset.
 */
package app.settings.list

import com.elmerio.models.StoreAbout

class StoreAboutClickHandler(
    private val isUserItem: Boolean,
    private val listView: SettingsListView,
    private val item: StoreAbout,
) : Function1<StoreAbout, Unit> {

    override fun invoke(it: StoreAbout) {
        when (isUserItem) {
            true -> {
                listView.onUserItemClick?.invoke(it.id ?: "")
            }
            else -> listView.argOnItemClick?.invoke(it, item.type)
        }
    }
}
