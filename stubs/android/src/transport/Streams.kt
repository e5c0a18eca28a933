package transport

import io.grpc.Compressor
import io.grpc.Deadline
import io.grpc.DecompressorRegistry
import io.grpc.internal.ClientStreamListener
import io.grpc.internal.InsightBuilder
import java.io.InputStream
import rpc.Status

/** Stand-ins for gRPC's Stream and ClientStream contracts, as far as the no-op stream implements them. */
interface StreamController {
  fun request(count: Int)
  fun writeMessage(message: InputStream)
  fun flush()
  fun isReady(): Boolean
  fun optimizeForDirectExecutor()
  fun setCompressor(compressor: Compressor)
}

/**
 * gRPC's ClientStream also declares getAttributes, which this stub leaves out.
 */
interface ClientStream {
  fun cancel(reason: Status)
  fun halfClose()
  fun setAuthority(authority: String)
  fun setFullStreamDecompression(enabled: Boolean)
  fun setDecompressorRegistry(registry: DecompressorRegistry)
  fun start(listener: ClientStreamListener)
  fun setMaxInboundMessageSize(size: Int)
  fun setMaxOutboundMessageSize(size: Int)
  fun setDeadline(deadline: Deadline)
  fun appendTimeoutInsight(insight: InsightBuilder)
}
