/*
 * Each row kind's ordinal doubles as a view type, so order matters.
 */
package app.search

/** Row kinds of the search product list; ProductAdapter uses their ordinals as view types. */
enum class CellType {
    PRODUCT,
    LOADING,
    LOAD_MORE,
}
