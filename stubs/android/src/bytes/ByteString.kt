package bytes

/** Stands in for Okio's ByteString, whose constructor and utf8 cache are not public. */
class ByteString(@JvmField val data: ByteArray) {
  @JvmField var utf8: String? = null
}
