/*
 * Reacts to a tap on a loyalty point task. A guest gets a login request instead. A logged-in user
 * is taken to where the task is done: sharing the store link, going home, or opening the profile
 * or rating screen. Any other point type does nothing.
 */
package app.loyalty.callbacks

import app.ralbeza.events.NavigateToHomePageFragment
import app.norneria.UserLoginRequired
import app.core2.shareText
import com.elmerio.aloyayri.R
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragmentNew
import com.elmerio.bases.BaseBottomSheetFragment.Companion.navigateTo
import com.elmerio.models.LoyaltyProgram

class PointClickAction(private val fragment: LoyaltyProgramSheetFragmentNew) :
    Function1<LoyaltyProgram.Point, Unit> {
    override fun invoke(point: LoyaltyProgram.Point) {
        // Login is checked before the point type, so no task acts for a guest.
        if (fragment.userShared.isLoggedIn()) {
            when (point.key) {
                LoyaltyProgram.PointType.share_twitter_108 -> {
                    // Sharing needs the hosting activity; when the fragment is detached, activity
                    // is null and nothing happens.
                    fragment.activity?.let {
                        it.shareText(point.shareStoreUrl.toString(),
                            fragment.languageWords.pages.products["share"]
                        )
                    }
                }

                // Navigates home before dismissing, so the home navigation is sent while this
                // sheet still exists.
                LoyaltyProgram.PointType.subscribe_to_newsletter_153 -> {
                    fragment.sendAction(NavigateToHomePageFragment(false), false)
                    fragment.dismiss()
                }

                LoyaltyProgram.PointType.import_phonebook_contacts_150 -> {
                    // The contact-import and review tasks both go through a global navigation
                    // action rather than acting in place.
                    fragment.navigateTo(R.id.action_global_profileFragment)
                }

                LoyaltyProgram.PointType.submit_product_review_109 -> {
                    fragment.navigateTo(R.id.action_global_ratingFragment)
                }

                else -> {}
            }
        } else {
            // Guests are sent to login through the main action channel, not through sendAction as
            // the newsletter case uses.
            fragment.sendMainAction(UserLoginRequired)
        }
    }
}
