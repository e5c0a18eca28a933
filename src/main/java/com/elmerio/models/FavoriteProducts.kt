package com.elmerio.models

/** The favourite products, as CachedFetchCollector's tokens parse them (Product.Favorite entries). */
typealias FavoriteProducts = ArrayList<Product.Favorite>
