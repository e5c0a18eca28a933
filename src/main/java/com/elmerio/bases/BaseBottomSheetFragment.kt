/*
 * Base for bottom sheets built on view binding. The binding is made once, reused each time the
 * view is rebuilt, and dropped only in onDestroy, while onFirstViewCreated runs once per instance.
 * Each new view subscribes to the view model's loading, error and message streams, turns the first
 * two into actions for the parent screen and the last into onAction calls. onStart posts the
 * sheet's title upward, and the companion adds helpers that set the dialog's show behaviour and
 * navigate, optionally after a delay.
 */
package com.elmerio.bases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elmerio.aloyayri.R
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.Product
import com.elmerio.models.appArchitecture.ComponentsStyle
import actions.ErrorAction
import actions.LoadingAction
import app.base.ui.BottomSheetShowListener
import app.base.ui.ParcelableBase as SuspendLambdaBase
import app.core2.AppTheme
import app.helpers.FeatureHelper
import androidx.viewbinding.ViewBinding as ActivityBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseBottomSheetFragment<VB : ActivityBinding,VM : BaseViewModel> : BottomSheetDialogFragment() {

    /**
     * Kept from the first onCreateView until onDestroy, so a rebuilt view reuses the same root
     * instead of inflating again.
     */
    @JvmField
    var binding: VB? = null
    /**
     * Set to true before onFirstViewCreated runs, so the hook fires only once even though
     * onViewCreated repeats with each new view.
     */
    @JvmField
    var hasInitialized = false

    abstract fun getViewModel(): BaseViewModel

    open fun onFirstViewCreated() {

    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB?

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // createBinding runs again only if it returned null earlier.
        if (binding == null) binding = createBinding(inflater, container)
        // A sheet left open under a new screen keeps its root in its old dialog; the root leaves it, so the
        // dialog made for the rebuilt view can take it.
        (binding?.root?.parent as? ViewGroup)?.removeView(binding?.root)
        return binding?.root
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // A string resource id under "title" wins over a plain string under the same key
        val titleRes = arguments?.getInt("title") ?: DEFAULT_TITLE
        val title = arguments?.getString("title")
        val titleValue = if (titleRes > 0) getString(titleRes)
        else if (title.isNullOrEmpty()) "" else title

        // Posted to the manager that holds the parent fragment; without a parent fragment nothing
        // is sent.
        parentFragment
            ?.parentFragmentManager
            ?.setFragmentResult(
                "set_title",
                bundleOf("set_title" to titleValue)
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()

        if (!hasInitialized) {
            hasInitialized = true
            onFirstViewCreated()
        }

    }

    open fun observeViewModel() {
        // Both forwards go only to the parent, since grandParent is false, and an error that is
        // not an ApplicationError is sent as null.
        getViewModel().loading.observe(viewLifecycleOwner) { loading ->
            sendAction(LoadingAction(loading.value == true), false)
        }
        getViewModel().error.observe(viewLifecycleOwner) { message ->
            sendAction(ErrorAction(message.value as? ApplicationError), false)
        }
        // The view model's actions (runAction) reach the sheet's onAction, as they do a screen's.
        getViewModel().mutableMessage.observe(viewLifecycleOwner) {
            // Only entries whose isActive is true are passed on.
            if (it.isActive) (it.value as? SuspendLambdaBase)?.let(::onAction)
        }

    }

    open fun onAction(action: SuspendLambdaBase) {

    }

    fun sendMainAction(mainAction: SuspendLambdaBase) {
        // Unlike sendAction, this goes to the activity's fragment manager and skips any fragment
        // parents.
        activity?.supportFragmentManager?.setFragmentResult(
            "action",
            bundleOf("action" to mainAction)
        )
    }

    /**
     * With grandParent true the result goes one level higher; if any fragment in that chain is
     * missing, nothing is sent.
     */
    fun sendAction(action: SuspendLambdaBase, grandParent: Boolean) {
        (if (grandParent) parentFragment?.parentFragment?.parentFragmentManager
        else parentFragment?.parentFragmentManager)?.setFragmentResult(
            "action",
            bundleOf("action" to action)
        )
    }

    fun navigate(@IdRes destination: Int, args: Bundle?, delay: Int?) {
        // Runs in lifecycleScope, so a pending delay in milliseconds and the navigation are
        // cancelled if the sheet is destroyed first.
        lifecycleScope.launch {
            delay?.let { delay(it.toLong()) }
            findNavController().navigate(destination, args)
        }
    }

    companion object {
        const val DEFAULT_TITLE = 0
        /**
         * Does nothing while the dialog is null, so it must be called once the dialog exists.
         */
        fun BaseBottomSheetFragment<*, *>.expandOnShow() {
            dialog?.setOnShowListener(BottomSheetShowListener(0, true))
        }

        fun BaseBottomSheetFragment<*, *>.collapseOnShow() {
            dialog?.setOnShowListener(BottomSheetShowListener(1, true))
        }

        fun BaseBottomSheetFragment<*, *>.openProductDetails(product: Product, uniqueId: Int? = null) {
            // The app-wide product details style picks between the digital cards sheet and the
            // regular product details destination.
            val isDigitalCard = AppTheme.productDetailsStyle.type ==
                    ComponentsStyle.ProductDetailsType.DigitalCards

            navigate(
                if (isDigitalCard)
                    R.id.action_global_productDetailsDigitalCardsSheetFragment
                else
                    R.id.action_global_productDetails,
                FeatureHelper.createProductArgs(product,isDigitalCard),
                uniqueId
            )

        }

        fun BaseBottomSheetFragment<*, *>.navigateTo(@IdRes destination: Int, args: Bundle? = null) {
            navigate(destination, args, null)
        }
    }
}
