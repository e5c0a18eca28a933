/*
 * Routes fragment results to RalbeZaFragment: the action number given at construction, not the
 * requestKey, selects which handler runs. A result may carry a ParcelableBase under "action",
 * which is replayed through handleAction, or a DeepLinking under "deep_linking"; the other
 * branches refresh the fragment or reload its data. A missing or null parcelable makes its handler
 * do nothing.
 */
package app.ralbeza.events

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener as d1_2
import app.base.ui.ParcelableBase as SuspendLambdaBase
import app.ralbeza.ui.handleAction
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.models.DeepLinking

class RalbeZaResultListener(
    private val fragment: RalbeZaFragment,
    private val action: Int
) : d1_2 {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fun handleQRCodeResultRequest() {
            result.apply {
                // API 33 and later use the typed getParcelable overload; older versions fall back
                // to the generic call.
                val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable("action", SuspendLambdaBase::class.java)
                } else {
                    getParcelable<SuspendLambdaBase>("action")
                }
                action?.apply {
                    handleAction(fragment)
                }
            }
        }
        fun handleRefreshResultRequest() {
            fragment.refresh()
        }

        fun handleDeepLinkResultRequest() {
            result.apply {
                val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable("deep_linking", DeepLinking::class.java)
                } else {
                    getParcelable<DeepLinking>("deep_linking")
                }
                data?.apply {
                    // Links with a non-empty decodeId that are not Checkout are resolved through
                    // the view model first; all others go straight to NavigateFromDeepLinking.
                    if (decodeId.isNotEmpty() && type != DeepLinking.DeepLinkType.Checkout)
                        fragment.viewModel.getDeepLinking(this)
                    else
                        fragment.onAction(NavigateFromDeepLinking(this))

                }
            }
        }

        fun handleReloadResultRequest(){
            fragment.viewModel.reloadData()
        }

        when (action) {
            0 -> {
                // Runs the refresh action before the reload action.
                RefreshAction.handleAction(fragment)
                ReloadAction.handleAction(fragment)
            }
            1 -> handleRefreshResultRequest()
            2 -> handleDeepLinkResultRequest()
            3 -> handleQRCodeResultRequest()
            else -> handleReloadResultRequest()
        }
    }

}
