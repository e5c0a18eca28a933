package serial

/**
 * Stands in for the library sink written through [Writer] (not public); only the member
 * AppUtils calls.
 */
interface ByteSink {
    fun write(bytes: ByteArray, offset: Int, length: Int)
}
