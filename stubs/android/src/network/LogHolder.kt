package network

import java.util.logging.Logger

/**
 * Stands in for the library's private static logger used when reading TLS handshake details.
 */
object LogHolder {
    @JvmField
    val logger: Logger = Logger.getLogger(LogHolder::class.java.name)
}
