/*
 * Shows the empty layout through the base fragment, backed by a view model scoped to this
 * fragment, and runs no setup of its own once the view is ready.
 */
package com.elmerio.features.hostRestaurantFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.EmptyViewModel
import app.databinding.EmptyBinding

class HostRestaurantFragment :
    BaseFragment<EmptyBinding, EmptyViewModel>() {
    private val emptyViewModel by viewModels<EmptyViewModel>()

    override fun getViewModel(): EmptyViewModel {
        return emptyViewModel
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = EmptyBinding.inflate(inflater, container, false)




    /**
     * Left empty, so nothing is set up after the layout is built.
     */
    override fun onViewReady() {

    }

}
