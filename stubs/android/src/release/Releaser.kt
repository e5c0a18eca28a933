package release

/**
 * Stands in for a library interface whose class R8 renamed and that no served library declares
 * publicly: releases what its owner holds.
 */
interface Releaser {
    fun shutdown()
}
