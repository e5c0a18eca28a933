/*
 * Fills the shared link layout with the store's base address from the app data. The button offers
 * that text as plain text through the system chooser and then closes the sheet. The base class
 * sets appData during attach, so it is already set when the first view is built.
 */
package com.elmerio.features.ralbeZaFragment.shareSheet

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.core2.setOnSafeClickListener
import com.elmerio.aloyayri.R
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.appArchitecture.AppData

/**
 * The app bar's share sheet (action_global_shareSheetFragment): shows the store's address and
 * hands it to the system share sheet.
 */
class ShareSheetFragment : Hilt_ShareSheetFragment<LinkSheetBinding, EmptyViewModel>() {

    private val screenViewModel: EmptyViewModel by viewModels()
    override fun getViewModel() = screenViewModel

    /** Set by Hilt_ShareSheetFragment from the app component. */
    @JvmField
    var appData: AppData? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LinkSheetBinding.inflate(inflater, container, false)

    override fun onFirstViewCreated() {
        // With no app data or no base address the link is empty, and an empty text is still shown
        // and shared.
        val link = appData?.baseURL.orEmpty()
        binding?.apply {
            linkText.text = link
            linkButton.setText(R.string.share_store)
            linkButton.setOnSafeClickListener {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
                // A null title leaves the chooser with its default heading.
                startActivity(Intent.createChooser(send, null))
                dismiss()
            }
        }
    }
}
