package com.elmerio.features.authentication.hostLogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.appArchitecture.AppData
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LayoutTextBinding
import app.dispatch.Dispatcher
import app.navigation.NoOpBackCallback
import app.storage.IntroStorage
import javax.inject.Inject
import androidx.viewbinding.ViewBinding as ActivityBinding

/**
 * Login host screen that reacts to an "action" fragment result from its child fragments (a
 * finished login navigates on, a message is shown in the label).
 */
@AndroidEntryPoint
class HostLoginFragment : Hilt_HostLoginFragment<LayoutTextBinding, EmptyViewModel>() {
    @Inject
    lateinit var appData: AppData
    @Inject
    lateinit var inputWatcher: IntroStorage

    @get:JvmName("screenViewModel")
    val viewModel: EmptyViewModel by viewModels()
    override fun getViewModel() = viewModel

    /**
     * Read once from the arguments; false when there are no arguments or no "isGuest" key.
     */
    internal val isGuest by lazy {
        arguments?.getBoolean("isGuest") ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so results posted by child fragments
        // reach it across view recreation.
        childFragmentManager.setFragmentResultListener("action", this, Dispatcher(this, 17))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isGuest) {
            // Block back navigation unless the screen was opened as a guest
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, NoOpBackCallback())
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): LayoutTextBinding {
        return LayoutTextBinding.inflate(inflater, parent, false)
    }
}
