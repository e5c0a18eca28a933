package frames

import okio.Buffer

/** Stands in for gRPC OkHttp's package-private OkHttpWritableBuffer: a buffer with a capacity. */
class BoundedBuffer(@JvmField val capacity: Int, @JvmField val buffer: Buffer)
