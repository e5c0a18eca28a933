/*
 * Builds a horizontal row of rounded tabs from a list of titles and tracks which tab is chosen.
 * setTabs creates one TabItemView per title, uses its index as the view id and marks the first
 * selection. A click goes through onClick to selectTab, which restyles every tab, saves the
 * matching list type to shared preferences and reports the index to argTabItemClick.
 */
package com.elmerio.views.tapView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.gson.Gson
import com.elmerio.aloyayri.R
import com.elmerio.models.appArchitecture.enums.getFont
import drawables.createRoundedDrawable
import prefs.PreferenceNames
import app.storage.ListType
import app.storage.ListTypeStorage
import tabs.TabItemView
import viewutils.dpToPx
import viewutils.ViewUtils

class TabView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) , View.OnClickListener{

    internal val items = ArrayList<TabItemView>()
    init {
        // 0 is LinearLayout.HORIZONTAL, so the tabs sit side by side.
        orientation =  0
        background = createRoundedDrawable(
            backgroundColor = ViewUtils.resolveColor(R.color.gray_EA, this ),
            radius = 8F.dpToPx().toFloat())
    }
    
    internal var currentPosition = DEFAULT_INDEX
    internal var argTabItemClick:((Int) ->Unit)? = null
    
    fun setTabs(titles:ArrayList<String> , styled: Boolean , autoSelected:Boolean){
        titles.forEachIndexed { index, title ->
            val tabView = TabItemView(context).apply {
                // onClick passes this id straight to selectTab as an index into items, so each id
                // must match the tab's position in the list.
                id = index
                if (styled){
                    typeface = getFont(context, "sallaicons.ttf")
                    setTextSize( 15F)
                    8F.dpToPx().let {
                        val horizontal = 16F.dpToPx()
                        setPadding(horizontal, it, horizontal, it)
                    }
                }

                text = title
                setOnClickListener(this@TabView)
            }

            addView(tabView)
            items.add(tabView)
        }

        // Without autoSelected, tab 0 is selected. With it, a stored Vertical selects tab 0 and
        // any other value selects tab 1, which needs at least two titles.
        if(autoSelected.not())
            items[DEFAULT_INDEX].select()
        else {
            val listType =   ListTypeStorage(context).getListType()

              if(listType == ListType.Vertical)
                  items[DEFAULT_INDEX].select()
              else
                  items[1].select()
        }
    }

    internal fun selectTab(index:Int){

        // Tapping the tab that is already current does nothing: there is no restyle, no preference
        // write and no callback.
        if (currentPosition != index){
            items.forEach {itemView ->
                itemView.setTextColor(Color.BLACK)
                itemView.background = createRoundedDrawable(
                    backgroundColor = ViewUtils.resolveColor(R.color.gray_EA, itemView),
                    radius = 8F.dpToPx().toFloat()
                )
            }

            items[index].select()

            val sharedPreferences = context.getSharedPreferences(PreferenceNames.getDefaultName(context), 0)

            // Tab 0 stores Vertical and any other index stores Horizontal. The value is serialized
            // with Gson under list_type in the app's default preferences file, which is opened
            // with mode 0 (private).
            val listType = if (index == DEFAULT_INDEX) ListType.Vertical else ListType.Horizontal
            sharedPreferences.edit().putString(ENTITY_LIST_TYPE, Gson().toJson(listType)).apply()

            currentPosition = index

            argTabItemClick?.invoke(index)
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            selectTab(it.id )
        }
    }

    companion object {
        private  const val DEFAULT_INDEX = 0
        private const val ENTITY_LIST_TYPE = "list_type"
    }
}
