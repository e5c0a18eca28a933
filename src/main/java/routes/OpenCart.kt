package routes

/**
 * Route to the cart tab (OrderDetailsFragment after a reorder): the store shell's NavigateToCart,
 * which selects the cart tab.
 */
typealias OpenCart = app.ralbeza.events.NavigateToCart
