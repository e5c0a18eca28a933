package com.elmerio.models

/** CacheFirstFetchFlowAlt names the products-of-a-category model ProductsCategoryRef. */
typealias ProductsCategoryRef = ProductsCategory
