/*
 * Describes the store's bottom tab bar from the schema: its tabs, its colours as ARGB Longs and
 * its design style. sortScreen reorders the tabs in place.
 */
package com.elmerio.models.appArchitecture

import android.os.Parcelable
import com.elmerio.models.appArchitecture.enums.ScreenType
import kotlinx.parcelize.Parcelize

/**
 * The bottom tab bar of the store: its tabs and colours. Colours are ARGB numbers
 * (e.g. 4278190080 for opaque black).
 */
@Parcelize
data class TabBar(
    val tabs: ArrayList<Tab>? = null,
    val selectedTabColor: Long? = null,
    val unselectedTabColor: Long? = null,
    val bg: Long? = null,
    val elementDesign: TabBarDesign? = null
) : Parcelable {

    /**
     * Moves the Home tab to the front, keeping the order of the other tabs; the first tab is the
     * one the store opens on.
     */
    fun sortScreen() {
        // The key is 0 for Home and 1 for every other tab, and sortBy is stable, so [A, Home, B]
        // becomes [Home, A, B]. Several Home tabs all move forward in their old order, and a null
        // list is left alone.
        tabs?.sortBy { if (it.type == ScreenType.Home) 0 else 1 }
    }

    enum class TabBarDesign { Default, Background, Top, Bottom, End }

    /**
     * One tab: the screen it opens, its label and its icon code point.
     */
    @Parcelize
    data class Tab(
        val type: ScreenType? = null,
        val text: String? = null,
        val icon: Long? = null
    ) : Parcelable
}
