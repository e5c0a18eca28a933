/*
 * Enum with one entry, so its ordinal is always 0.
 */
package app.core2

/**
 * Which thank-you message a web view shows.
 */
enum class ThanksMessageType {
    Rating
}
