/*
 * Hilt-built view model for the QR fragment; it holds the store repository and adds no logic.
 */
package com.elmerio.features.store.qrCode

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.fetch.StoreRepository

@HiltViewModel
class QrCodeViewModel @Inject constructor(
    val productsRepository: StoreRepository
) : BaseViewModel() {
}
