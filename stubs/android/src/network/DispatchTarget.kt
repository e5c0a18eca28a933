package network

/**
 * Stands in for gRPC's trusted ASCII metadata marshaller, whose methods the library declares on a
 * package-private interface: turns a value into ASCII bytes and back.
 */
interface DispatchTarget {
    fun toAsciiBytes(serializable: java.io.Serializable): ByteArray

    fun parseAsciiBytes(bytes: ByteArray): Any?
}
