/*
 * Names the two cell kinds; their ordinals double as view type numbers.
 */
package app.home.adapters

/** The two cell kinds of [SquareImagesAdapter]; its view types are these ordinals. */
enum class SquareCellType {
    GRID,
    FULL_WIDTH,
}
