/*
 * Builds the store-listing address from the running app's package name and shows it in the shared
 * link layout. The button opens that address with a view intent and then closes the sheet. The
 * sheet keeps no screen state, so an empty view model fills the base class's view model slot.
 */
package com.elmerio.features.ralbeZaFragment.downloadAppSheet

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.core2.setOnSafeClickListener
import com.elmerio.aloyayri.R
import com.elmerio.bases.EmptyViewModel
import com.elmerio.features.ralbeZaFragment.shareSheet.LinkSheetBinding

/**
 * The app bar's download sheet (action_global_downloadAppSheetFragment): shows the app's store
 * page and opens it.
 */
class DownloadAppSheetFragment : com.elmerio.bases.BaseBottomSheetFragment<LinkSheetBinding, EmptyViewModel>() {

    private val screenViewModel: EmptyViewModel by viewModels()
    override fun getViewModel() = screenViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LinkSheetBinding.inflate(inflater, container, false)

    override fun onFirstViewCreated() {
        // The package name is read from the context at runtime, so a build with a different
        // application id points at its own listing.
        val link = "https://play.google.com/store/apps/details?id=" + requireContext().packageName
        binding?.apply {
            linkText.text = link
            linkButton.setText(R.string.download_app)
            linkButton.setOnSafeClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                // The sheet closes right after the start request, without waiting on the opened
                // app.
                dismiss()
            }
        }
    }
}
