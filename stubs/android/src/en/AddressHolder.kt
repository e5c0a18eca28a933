package en

/**
 * Stands in for a library type whose class R8 renamed and that no served library declares
 * publicly: something that holds an address.
 */
interface AddressHolder {
    val address: Any?
}
