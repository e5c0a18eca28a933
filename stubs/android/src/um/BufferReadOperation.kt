package um

import io.grpc.internal.ReadableBuffer
import java.io.IOException

/**
 * Stands in for gRPC's read operation on a composite buffer, which the library keeps private:
 * reads length bytes of buffer into dest.
 */
interface BufferReadOperation {
    @Throws(IOException::class)
    fun read(buffer: ReadableBuffer, length: Int, dest: Any?, value: Int): Int
}
