package com.elmerio.features.store.productOptions

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.fetch.ProductRepository

@HiltViewModel
class ProductOptionsViewModel @Inject constructor(private val cartRepository: ProductRepository) : BaseViewModel()
