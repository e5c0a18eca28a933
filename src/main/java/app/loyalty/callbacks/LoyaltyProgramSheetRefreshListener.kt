/*
 * Calls loadCart on the view model of LoyaltyProgramSheetFragmentNew, both on a swipe refresh and
 * on any fragment result. The request key and the bundle contents are never read.
 */
package app.loyalty.callbacks

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragmentNew

public class LoyaltyProgramSheetRefreshListener public constructor(
    private val fragment: LoyaltyProgramSheetFragmentNew
) : SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {
  public override fun onFragmentResult(requestKey: String, result: Bundle) {
    this.fragment.viewModel.loadCart();
  }

  public override fun onRefresh() {
    this.fragment.viewModel.loadCart();
  }
}
