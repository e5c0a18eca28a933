/*
 * Shows the store's social media links as a horizontal list centered in a full-width row. setData
 * swaps the adapter's items and routes item clicks to a SwitchLambda built with this view and code
 * 1. argSocialMediaItemClick starts null and takes a StoreAbout.
 */
package app.settings.views

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CompositeAdapter
import app.core2.LayoutSize
import app.lambdas.SwitchLambda
import viewutils.ViewUtils
import com.elmerio.models.StoreAbout

class SocialMediaView(context: Context) : LinearLayout(context) {
    internal var argSocialMediaItemClick: ((StoreAbout) -> Unit)? = null
    /**
     * With stable ids, the adapter must give each item the same unique id across replaceItems
     * calls.
     */
    val adapter = CompositeAdapter(7).apply {
        setHasStableIds(true)
    }

    private val recyclerView = RecyclerView(context, null).apply {
        setHasFixedSize(true)
        setItemViewCacheSize(8)
        adapter = this@SocialMediaView.adapter
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        layoutParams = ViewUtils.linearLayoutParams(LayoutSize.WRAP, LayoutSize.WRAP).apply {
            setMargins(0, ViewUtils.dp2px(30f), 0, ViewUtils.dp2px(30f))
            gravity = Gravity.CENTER
        }
    }



    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        layoutParams = ViewUtils.linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        addView(recyclerView)
    }

    fun setData(socialMediaList: ArrayList<StoreAbout>) {
        // An unchecked cast of the same list object; no copy is made here.
        adapter.replaceItems(socialMediaList as ArrayList<Any>)
        // The wrapper drops the handler's result so the click matches (Any) -> Unit; a new wrapper
        // is built on every setData call.
        adapter.onItemClick = SwitchLambda(this, 1).let { handler -> { item: Any -> handler(item); Unit } }

    }


}
