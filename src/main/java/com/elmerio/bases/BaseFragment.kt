/*
 * A base for screens that pairs a view binding with a view model and passes their work on to host
 * fragments and the activity. The binding is made once per instance. Each new view re-subscribes
 * to the view model's single-event channels. The first view also runs setupAdapterListeners and
 * then onViewReady. Outgoing actions travel as fragment results under the key "action", or
 * "child_cation" for children. handleState turns paging load states into loader, empty and error
 * reports. Navigation runs inside lifecycleScope and may be limited to a given current destination
 * or nav host.
 */
package com.elmerio.bases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.viewbinding.ViewBinding
import com.elmerio.aloyayri.R
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.AdModel
import com.elmerio.models.Product
import com.elmerio.models.appArchitecture.ComponentsStyle
import app.core2.AppTheme
import app.ralbeza.events.ShowAds
import app.helpers.FeatureHelper
import kotlinx.coroutines.launch
import prefs.PreferenceReader
import app.base.ui.ParcelableBase as BaseActionState
import app.base.ui.SetTitle as SetTitleAction
import app.base.ui.ShowErrorMessage as ShowErrorMessageAction
import app.base.ui.ShowLoader as ShowLoaderAction
import java.util.Locale

abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    companion object {
        /**
         * Resource id 0 never names a resource, so onStart reads only a value above 0 as a string
         * resource.
         */
        const val NO_TITLE_RES = 0
    }

    /**
     * Cleared in onDestroy, not when the view is destroyed, so a view rebuilt for the same
     * instance reuses this binding and its root.
     */
    var binding: VB? = null
    /**
     * Never reset, so the setup steps in onViewCreated run only once per instance, even when the
     * view is rebuilt.
     */
    var initialized = false

    abstract fun getViewModel(): BaseViewModel

    /**
     * Only has an effect when the host activity is MainActivity; otherwise the call does nothing.
     */
    fun changeLocale(locale: Locale) {
        (activity as? MainActivity)?.let { activ ->
            activ.updateLocale(locale)
        }
    }
    fun showAdsForPage(pageName: String) {
        val context = context ?: return
        // Reads the stored ad list under the key "app_ads"; each ad is checked against this page
        // on its own.
        val adsList = PreferenceReader(context, 6).readList(
            AdModel::class.java,
            "app_ads"
        )
        for (ad in adsList) {
            // An ad with null pages is never shown; "all" matches every page name.
            val displayInPage =
                ad.pages?.contains("all") == true || ad.pages?.contains(pageName) == true
            // closeIn overrides pages. For example, an ad with pages ["all"] and closeIn ["home"]
            // is not shown on "home".
            val closePage = ad.closeIn.contains(pageName)
            if (!closePage && displayInPage) {
                ad.currentPage = pageName
                sendAction(ShowAds(ad))
            }
        }
    }


    /**
     * Receives loader changes and view model actions; the default ignores them.
     */
    open fun onAction(action: BaseActionState) {}
    /**
     * Both the request key and the bundle key are "child_cation", so children listen through their
     * parentFragmentManager.
     */
    fun sendChildAction(action: BaseActionState) {
        childFragmentManager.setFragmentResult(
            "child_cation",
            bundleOf("child_cation" to action)
        )
    }


    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) binding = createBinding(inflater, container)
        return binding?.root
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // arg_title may hold an Int or a String. Bundle.getInt returns 0 for a String, and
        // getString returns "" for an Int. So a resource id gives its text, "Cart" stays "Cart",
        // and a missing arg sends "".
        val resId = arguments?.getInt("arg_title") ?: NO_TITLE_RES
        val arg = (arguments?.getString("arg_title", "") ?: "")
        val title = if (resId > NO_TITLE_RES) getString(resId) else arg.ifEmpty { "" }
        // Sent on every start, even when the title is empty, so the host's title is always
        // replaced.
        sendAction(SetTitleAction(title))
    }

    fun sendMainAction(mainAction: BaseActionState) {
        // Goes to the activity's fragment manager; nothing is sent while the fragment has no
        // activity.
        activity?.supportFragmentManager?.setFragmentResult(
            "action",
            bundleOf("action" to mainAction)
        )
    }

    /**
     * By default, the result goes to the manager that holds the parent fragment; isChildFragment
     * sends it one level higher. A fragment with no parent fragment sends nothing.
     */
    fun sendAction(action: BaseActionState, isChildFragment: Boolean = false) {
        (if (!isChildFragment) parentFragment?.parentFragmentManager else parentFragment?.parentFragment?.parentFragmentManager)
            ?.setFragmentResult(
                "action",
                bundleOf("action" to action)
            )
    }

    /** Hands a route (routes.OpenUrl, routes.OpenCart) to the store shell, which opens it, as [sendAction]. */
    fun navigate(route: BaseActionState, isChildFragment: Boolean) = sendAction(route, isChildFragment)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view because the observers are bound to viewLifecycleOwner, which ends
        // with each view.
        observeViewModel()
        if (!initialized) {
            initialized = true
            setupAdapterListeners()
            onViewReady()
        }
    }


    open fun observeViewModel() {
        // Only active events holding a Boolean reach onAction; all others are dropped.
        getViewModel().loading.observe(viewLifecycleOwner) {
            val loading =
                if (it.isActive && it.value is Boolean) it.value as Boolean else return@observe
            onAction(ShowLoaderAction(loading))
        }

        getViewModel().error.observe(viewLifecycleOwner) {
            if (!it.isActive && it.value is ApplicationError?) return@observe
            // Hides the loader, then sends the error to the activity; a value that is not an
            // ApplicationError arrives as null.
            onAction(ShowLoaderAction(false))
            sendMainAction(ShowErrorMessageAction(it.value as? ApplicationError))
        }

        getViewModel().empty.observe(viewLifecycleOwner) {
            if (!it.isActive) return@observe
            if (it.value !is Boolean) return@observe
        }

        getViewModel().mutableMessage.observe(viewLifecycleOwner) {
            if (!it.isActive) return@observe
            // The view model's actions and delegates reach the screen here; this is the first
            // observer, so it alone receives each event.
            (it.value as? BaseActionState)?.let(::onAction)
            if (it.value !is String?) return@observe
            it.value as? String? ?: return@observe
        }
    }

    open fun onViewReady() {}
    /** Sets the screen's adapter callbacks once, before onViewReady. */
    open fun setupAdapterListeners() {}
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * The branches are checked in order. A refresh error wins over an append error, and any error
     * wins over loading. With a refresh error and size 0: onEmpty(true), the loader is hidden, and
     * the throwable's message is reported.
     */
    fun handleState(
        refreshState: LoadState,
        appendState: LoadState,
        size: Int,
        onEmpty: (Boolean) -> Unit
    ) {
        when {
            refreshState is LoadState.Error -> {
                // The initial load failed.
                onEmpty(size == 0)
                onAction(ShowLoaderAction(false))
                (refreshState as? LoadState.Error)?.let {
                    ApplicationError(it.error.message)
                }?.let {
                    sendMainAction(ShowErrorMessageAction(it))
                }
            }

            // An append failure leaves the empty state as it was, since items are already shown.
            appendState is LoadState.Error -> {
                // The additional load failed.

                onAction(ShowLoaderAction(false))
                (appendState as? LoadState.Error)?.let {
                    ApplicationError(it.error.message)
                }?.let {
                    sendMainAction(ShowErrorMessageAction(it))
                }
            }

            refreshState is LoadState.Loading -> {
                // The initial load has begun

                onEmpty(false)
                onAction(ShowLoaderAction(true))
            }

            // Also reached while an append is loading after the refresh has finished, so the
            // loader is hidden then too. With size 3, the result is onEmpty(false).
            refreshState is LoadState.NotLoading -> {
                // The previous load (either initial or
                // additional) completed
                onEmpty(size == 0)
                onAction(ShowLoaderAction(false))
            }
        }
    }


    /**
     * destId is passed as the navigate guard id, so navigation happens only from that destination
     * or through that host.
     */
    fun navigateToProductDetails(product: Product, destId: Int? = null,isFromQrCode :Boolean = false) {
        val isDigitalProduct =
            AppTheme.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards


        // Two flags pick one of four actions. For example, a QR scan with the DigitalCards style
        // opens the digital cards sheet from the QR screen.
        val action = when {
            isFromQrCode && isDigitalProduct -> {
                R.id.action_qrCodeFragment_to_productDetailsDigitalCardsSheetFragment
            }


            isFromQrCode && !isDigitalProduct -> {
                R.id.action_qrCodeFragment_to_productDetailsFragment
            }

            !isFromQrCode && isDigitalProduct -> {
                R.id.action_global_productDetailsDigitalCardsSheetFragment
            }

            else -> {
                R.id.action_global_productDetails
            }
        }

        navigate(
            action,
            FeatureHelper.createProductArgs(product = product, fromCart = isDigitalProduct),
            destId
        )
    }

    /** Navigates through the nav host [host], e.g. R.id.nav_host_activity (see the id case below). */
    fun navigate(resId: Int, args: Bundle? = null, id: Int? = null, host: Int) = navigate(resId, args, host)

    /**
     * The calls run in a coroutine in lifecycleScope, so they are cancelled if the fragment's
     * lifecycle ends first.
     */
    fun navigate(resId: Int, args: Bundle? = null, id: Int? = null) {
        lifecycleScope.launch {
            // When an id is given, navigate only if it is the current destination
            if (id != null) {
                if (findNavController().currentDestination?.id == id)
                    findNavController().navigate(resId, args)
                // A nav host's id (R.id.nav_host_activity, R.id.nav_host_store) is no destination:
                // it names the navigation to go through. A host not in the activity (the scanner
                // opened from the search screen, in nav_main) leaves the screen's own navigation.
                else if (findNavController().graph.findNode(id) == null && requireActivity().findViewById<View>(id) == null)
                    findNavController().navigate(resId, args)
                else if (findNavController().graph.findNode(id) == null)
                    // When id is a node of the graph but not the current destination, no branch
                    // runs and nothing navigates.
                    androidx.navigation.Navigation.findNavController(requireActivity(), id).navigate(resId, args)
            } else findNavController().navigate(resId, args)

        }
    }

}
