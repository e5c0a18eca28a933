package navargs

/** The argument builders imported under this package are the ones in [navigation.BlogTagArgs]. */
typealias BlogTagArgs = navigation.BlogTagArgs
