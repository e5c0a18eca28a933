/*
 * Lets one View.OnClickListener class serve many screens. Each instance pairs an action object
 * with an actionId, and onClick casts the object to the type that id expects before calling into
 * it. A wrong pairing fails with ClassCastException only when the view is clicked. Every id above
 * 9 takes the article-search binding branch.
 */
package app.settings.list

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.databinding.CounterEditBinding
import app.norneria.UserLoginRequired
import app.settings.views.SettingsViewHolder
import com.elmerio.bases.BaseFragment
import com.elmerio.features.store.wishList.WishListFragment
import com.elmerio.views.CartTotalView
import com.elmerio.views.CartTotalViewHorizontal
import io.intercom.android.sdk.activities.IntercomCarouselActivity
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity

/** Shared click listener; [actionId] selects which handler runs against [action]. */
class ClickActionAdapter(
    val action: Any,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (this.actionId) {
            0 -> {
                val localLanguageHolder = action as LanguageHolder
                // This callback is nullable, as are those in branches 1, 5 and 6. While it is
                // null, the click does nothing.
                localLanguageHolder.callback?.invoke()
            }
            1 -> {
                val localSettingsViewHolder = action as SettingsViewHolder
                // The listener always receives the fixed key "loyalty".
                localSettingsViewHolder.clickListener?.invoke("loyalty")
            }
            2 -> {
                val localWishListFragment: BaseFragment<*, *> = action as WishListFragment
                // Passes the login requirement to sendMainAction instead of handling it here.
                localWishListFragment.sendMainAction(UserLoginRequired)
            }
            3 -> {
                val localFunction1 = action as Function1<View, Unit>
                // The clicked view is forced non-null because the function takes a View; a null
                // view throws here.
                localFunction1.invoke(v!!)
            }
            4 -> {
                // Opens this app's system settings page so the user can grant permissions.
                val appCompatActivity = action as Activity
                Intent().also { intent ->
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    Uri.fromParts("package", appCompatActivity.packageName, null).also { uri ->
                        intent.data = uri
                        val localMainActivity = appCompatActivity
                        localMainActivity.startActivity(intent)
                    }
                }
            }
            5 -> {
                val cartTotalView = action as CartTotalView
                cartTotalView.onAddToCart?.invoke()
            }
            6 -> {
                val cartTotalViewHorizontal = action as CartTotalViewHorizontal
                cartTotalViewHorizontal.onAddToCart?.invoke()
            }
            7 -> {
                val localQuantityItemFlag = action as CounterEditBinding
                // Decrements the counter but never below 1. "3" becomes "2", and "1" is left as it
                // is. Text that is not an integer makes toInt throw NumberFormatException.
                if (localQuantityItemFlag.counterEdit.text.toString().toInt() > 1) {
                    localQuantityItemFlag
                        .counterEdit
                        .setText(
                            (localQuantityItemFlag.counterEdit.text.toString().toInt() - 1).toString()
                        )
                }
            }
            8 -> {
                // Passes the activity and the clicked view to IntercomCarouselActivity.i. Branch 9
                // and the else branch do the same for article search.
                IntercomCarouselActivity.i(action as IntercomCarouselActivity, v)
            }
            9 -> {
                IntercomArticleSearchActivity.k(action as IntercomArticleSearchActivity, v)
            }
            else -> {
                IntercomArticleSearchActivity.i(action as IntercomActivityArticleSearchBinding, v)
            }
        }
    }
}
