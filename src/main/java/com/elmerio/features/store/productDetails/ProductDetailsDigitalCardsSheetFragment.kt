/*
 * Shows product details inside an expanded bottom sheet. On first view it reads the "product"
 * parcelable with the call that suits the API level, and falls back to an empty ProductDetails if
 * none is found. It then puts a ProductDetailsFragment, given sheet-mode arguments, into
 * product_details_container through the child fragment manager. Without arguments, the sheet pops
 * itself off the navigation back stack.
 */
package com.elmerio.features.store.productDetails

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.elmerio.aloyayri.R
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.ProductDetails

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.FrameLayoutBinding as SheetFragmentProductDetailsDigitalCardsBinding
import com.elmerio.bases.BaseViewModel

import app.helpers.FeatureHelper

@AndroidEntryPoint
class ProductDetailsDigitalCardsSheetFragment : Hilt_ProductDetailsDigitalCardsSheetFragment<SheetFragmentProductDetailsDigitalCardsBinding, EmptyViewModel>() {

    internal val viewModel: EmptyViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SheetFragmentProductDetailsDigitalCardsBinding {
        return SheetFragmentProductDetailsDigitalCardsBinding.inflate(inflater, container, false)
    }

    override fun onFirstViewCreated() {
        expandOnShow()
        if(arguments != null) {
            val product = arguments?.let {
                // The typed getParcelable exists from API 33; older devices use the untyped call
                // on the line below.
                if (Build.VERSION.SDK_INT >= 33) it.getParcelable("product", ProductDetails::class.java)
                else it.getParcelable<ProductDetails>("product")
            } ?: ProductDetails()
            if (parentFragmentManager.findFragmentById(R.id.product_details_container) == null) {
                childFragmentManager.commit {
                    replace(R.id.product_details_container, ProductDetailsFragment().apply {
                        // isBottomSheet = true goes into the child's arguments along with the
                        // product.
                        arguments = FeatureHelper.createProductArgs(product, isBottomSheet = true)
                    })
                }
            }
        }else{
            // With no arguments there is nothing to show, so the sheet leaves the navigation
            // stack.
            findNavController().popBackStack()
        }
    }
}
