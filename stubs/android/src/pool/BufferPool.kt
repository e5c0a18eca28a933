package pool

/** Stands in for a library's buffer pool of the given size (no other members are used). */
class BufferPool(@JvmField val size: Int)
