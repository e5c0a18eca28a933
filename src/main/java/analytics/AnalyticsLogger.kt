/*
 * Singleton that builds Bundles and logs them to Firebase Analytics. Category, tag and brand calls
 * all become SELECT_CONTENT events with a content type and an item id. Screen calls become
 * SCREEN_VIEW, and add-to-cart sends one product's fields nested under items. The optional source
 * parameter is added only when it is non-null.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.elmerio.models.Product
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/**
 * App events logged to Firebase Analytics. The source, where given, is the screen the event came
 * from.
 */
object AnalyticsLogger {

    /**
     * This is a getter, so each access returns Firebase.analytics and this object stores nothing.
     */
    val firebaseAnalytics: FirebaseAnalytics
        get() = Firebase.analytics

    fun logEvent(name: String, source: String? = null) {
        val params = Bundle()
        source?.let { params.putString("source", it) }
        firebaseAnalytics.logEvent(name, params)
    }

    /** A category, tag or brand chosen or shown, by its id (an id is no valid event name). */
    private fun logContent(type: String, id: String, source: String?) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
        params.putString(FirebaseAnalytics.Param.ITEM_ID, id)
        source?.let { params.putString("source", it) }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    /**
     * logCategory and logCategoryClick build the identical event, so reports cannot tell them
     * apart.
     */
    fun logCategory(id: String, source: String) = logContent("category", id, source)

    fun logCategoryClick(id: String, source: String) = logContent("category", id, source)

    fun logTagClicked(id: String, source: String) = logContent("tag", id, source)

    fun logBrandDisplayed(id: String) = logContent("brand", id, null)

    fun logScreenView(fragmentName: String, fragmentLabel: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragmentName)
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, fragmentLabel)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    /**
     * Same event as logScreenView, under another name.
     */
    fun logScreen(fragmentName: String, fragmentLabel: String) = logScreenView(fragmentName, fragmentLabel)

    /**
     * Null fields are left out of the item bundle. The price is the regular amount converted to
     * Double, so an amount of 12.5 is logged as 12.5. items holds a single Bundle, not a list.
     */
    fun logAddToCart(product: Product, context: Context?) {
        val item = Bundle()
        product.sku?.let { item.putString("item_id", it) }
        product.name?.let { item.putString("item_name", it) }
        product.regularPrice?.amount?.let { item.putDouble("price", it.toDouble()) }
        product.regularPrice?.currency?.let { item.putString("currency", it) }
        val params = Bundle()
        params.putBundle("items", item)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params)
    }
}
