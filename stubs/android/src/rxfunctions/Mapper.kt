package rxfunctions

/**
 * Stands in for the RxJava mapping function merged into Dispatcher (its apply clashes with the
 * CameraX AsyncFunction that Dispatcher also implements).
 */
interface Mapper {
    fun transform(input: Any?): Any?
}
