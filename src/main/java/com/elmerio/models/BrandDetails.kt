package com.elmerio.models

/**
 * One page of a brand's products, with the brand itself.
 */
class BrandDetails(
    val brand: Brand? = null
) : ResponseListModel<Product>()
