/*
 * Chooses a blog card's width: full row width, or 80% of the screen.
 */
package app.home.cells

/**
 * How a blog card is sized: Natural fills the row width, Raw takes 80% of the screen width so
 * the next card in a horizontal list stays visible.
 */
enum class BlogCardStyle {
    Natural,
    Raw
}
