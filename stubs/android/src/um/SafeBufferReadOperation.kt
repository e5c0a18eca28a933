package um

/**
 * Stands in for gRPC's private read operation that throws no IOException.
 */
interface SafeBufferReadOperation : BufferReadOperation
