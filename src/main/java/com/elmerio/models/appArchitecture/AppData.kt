/*
 * Holds the store's look as the schema delivers it, from colours and font to the top, tab and
 * assistant bars, intro pages, notification sounds and default language. Every field is nullable
 * with a null default, so a schema that leaves out a part leaves that field null. introImages is a
 * list of pages, each page an inner list of IntroModel entries. All nested types are Parcelable
 * through @Parcelize, so the whole object can be put in a bundle.
 */
package com.elmerio.models.appArchitecture

import android.os.Parcelable
import com.elmerio.models.appArchitecture.enums.AssistantBarType
import com.elmerio.models.appArchitecture.enums.FontType
import kotlinx.parcelize.Parcelize

/**
 * The look of the app as the schema describes it. appColor, tabBar and appBar.iconsColor colours
 * are ARGB numbers held as Long (4294967295 is opaque white); appBar.bg and the category bar
 * colours are signed ARGB Ints (-1 is opaque white).
 */
@Parcelize
data class AppData(
    val baseURL: String? = null,
    val themeType: ThemeType? = null,
    val appColor: Long? = null,
    val appFont: FontType? = null,
    val componentsStyle: ComponentsStyle? = null,
    val tabBar: TabBar? = null,
    val appBar: AppBar? = null,
    val assistantBar: AssistantBar? = null,
    val categoriesDesign: CategoriesType? = null,
    val isAllowAuthViaMobile: Boolean? = null,
    val introImages: ArrayList<ArrayList<IntroModel>>? = null,
    val notificationsSound: ArrayList<NotificationsSound>? = null,
    val defaultLanguage: SchemaModel.Supported? = null
) : Parcelable {

    /**
     * The only theme type this code knows is menu.
     */
    enum class ThemeType { menu }

    enum class CategoriesType { Default }

    /**
     * Top app bar settings; bg is a signed ARGB Int while iconsColor is an ARGB Long, so the two
     * are read as colours in different ways.
     */
    @Parcelize
    data class AppBar(
        val bg: Int? = null,
        val iconsColor: Long? = null,
        val logo: String? = null,
        val searchIconCode: Int? = null,
        val notificationIconCode: Int? = null
    ) : Parcelable

    @Parcelize
    data class AssistantBar(
        val type: AssistantBarType? = null,
        val categoryBar: CategoryBar? = null
    ) : Parcelable {

        /**
         * Item colours of the assistant's category bar, both signed ARGB Ints.
         */
        @Parcelize
        data class CategoryBar(
            val selectedItemColor: Int? = null,
            val unselectedItemColor: Int? = null
        ) : Parcelable
    }

    /**
     * A notification sound the app gets from the schema; it is only handed on as a whole.
     */
    @Parcelize
    class NotificationsSound : Parcelable
}
