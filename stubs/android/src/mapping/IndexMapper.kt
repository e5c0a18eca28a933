package mapping

/** Stands in for a library's index-mapping contract. */
interface IndexMapper {
  fun mapIndex(index: Int): Int
  fun mapPosition(position: Int): Int
}
