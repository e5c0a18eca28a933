package util

/** Stands in for Okio's internal checkOffsetAndCount. */
object Bounds {
  /**
   * Okio's checkOffsetAndCount takes Long arguments; this stub takes Int, so its comparisons and
   * size - offset run in Int.
   */
  @JvmStatic
  fun checkOffsetAndCount(size: Int, offset: Int, byteCount: Int) {
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
      throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
  }
}
