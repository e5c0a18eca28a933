package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.fetch.StoreRepository

/**
 * The repository is public because the sheet fragment builds the image upload request itself and
 * calls it directly.
 */
@HiltViewModel
class GiftingSystemViewModel @Inject constructor(
    val productsRepository: StoreRepository,
) : BaseViewModel()
