package `in`

import en.AddressHolder

/**
 * Stands in for a library callback whose class R8 renamed and that no served library declares
 * publicly: reads a value out of an address holder.
 */
interface ValueExtractor {
    fun extract(socketAddress: AddressHolder): Any?
}
