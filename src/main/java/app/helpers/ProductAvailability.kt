/*
 * Lists the five stock states a cart item can be in.
 */
package app.helpers

/**
 * Stock state of a cart item, which decides the availability tag shown on its row.
 */
enum class ProductAvailability {
    AVAILABLE,
    OUT_OF_STOCK,
    LAST_AVAILABLE,
    OTHER_OPTION_AVAILABLE,
    ALL_OPTIONS_OUT_OF_STOCK
}
