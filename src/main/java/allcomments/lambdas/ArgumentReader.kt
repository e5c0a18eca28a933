/*
 * Reads values for an AllCommentsSheetFragment, with the operation chosen by the id given at
 * construction. Id 0 returns the is_product flag. Id 1 returns itemId, and id 2 returns the
 * product_details parcelable, or null when the fragment has no arguments. Any other id sends
 * UserLoginRequired and returns Unit.
 */
package allcomments.lambdas

import android.os.Build
import android.os.Parcelable
import app.norneria.UserLoginRequired
import com.elmerio.features.store.allComments.subControllers.AllCommentsSheetFragment
import com.elmerio.models.ProductDetails

public class ArgumentReader public constructor(
    private val receiver: AllCommentsSheetFragment,
    private val id: Int
) : Function0<Any?> {
  public override fun invoke(): Any? {
    return when (id) {
      // When the fragment has no arguments bundle, the safe call yields null and the cast to a
      // non-null Boolean throws.
      0 -> receiver.arguments?.getBoolean("is_product", false) as Boolean
      1 -> {
        // isLongIdMode decides both the getter and the cast, so itemId must have been stored with
        // the matching type.
        if (receiver.isLongIdMode) {
          receiver.arguments?.getLong("itemId") as Long
        } else {
          receiver.arguments?.getString("itemId") as String
        }
      }
      2 -> {
        val arguments = receiver.arguments
        if (arguments != null) {
          // The typed lookup only exists from API 33 on.
          (if (Build.VERSION.SDK_INT >= 33) arguments.getParcelable("product_details", ProductDetails::class.java)
          else arguments.getParcelable<Parcelable>("product_details")) as ProductDetails?
        } else {
          null
        }
      }
      else -> {
        receiver.sendMainAction(UserLoginRequired);
        Unit
      }
    }
  }
}
