package nodes

/**
 * Stands in for the library node read through checks.Check (not public); only the member
 * AppUtils reads.
 */
interface Node {
    val value: Any?
}
