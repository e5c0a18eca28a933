/*
 * Handles a tap on a loyalty points entry. A logged-in user gets an action chosen by the point's
 * key: the Twitter share key shares the store URL, the contacts key opens the profile screen, the
 * newsletter key sends a home-page navigation event, and the review key opens the rating screen.
 * Any other key does nothing. A logged-out user gets UserLoginRequired instead.
 */
package app.loyalty.callbacks

import app.core2.shareText
import app.ralbeza.events.NavigateToHomePageFragment
import app.norneria.UserLoginRequired
import com.elmerio.aloyayri.R
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.models.LoyaltyProgram
import java.util.HashMap

public class PointActionHandler public constructor(
    private val fragment: LoyaltyProgramFragment
) : Function1<LoyaltyProgram.Point, Unit> {
  public override operator fun invoke(point: LoyaltyProgram.Point) {
    if (this.fragment.userShared.isLoggedIn()) {
      val key = point.key;
      // The key is first mapped to a branch number, with -1 for unmatched keys, and the when below
      // dispatches on that number.
      val branch = when (key) {
        LoyaltyProgram.PointType.share_twitter_108 -> 1
        LoyaltyProgram.PointType.import_phonebook_contacts_150 -> 2
        LoyaltyProgram.PointType.subscribe_to_newsletter_153 -> 3
        LoyaltyProgram.PointType.submit_product_review_109 -> 4
        else -> -1
      };
      when (branch) {
        1 -> {
          val activity = this.fragment.activity;
          // With no attached activity the share is skipped. The share text is looked up under
          // "share" in the products page of languageWords and may be null.
          if (activity != null) {
            val shareStoreUrl: String = point.shareStoreUrl.toString();
            val products = this.fragment.languageWords.pages.products as HashMap<*, *>;
            activity.shareText(shareStoreUrl, products["share"] as String?);
          }
        }
        2 -> {
          this.fragment.navigate(R.id.action_global_profileFragment);
        }
        3 -> {
          this.fragment.sendAction(NavigateToHomePageFragment(false), false);
        }
        4 -> {
          this.fragment.navigate(R.id.action_global_ratingFragment);
        }
        else -> {
        }
      }
    } else {
      this.fragment.sendMainAction(UserLoginRequired);
    }
  }
}
