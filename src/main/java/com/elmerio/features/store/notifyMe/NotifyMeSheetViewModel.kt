package com.elmerio.features.store.notifyMe

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.fetch.StoreRepository

/**
 * Exposes the repository so the sheet can call it directly.
 */
@HiltViewModel
class NotifyMeSheetViewModel @Inject constructor(
    val productsRepository: StoreRepository
) :
    BaseViewModel()
