package app.callbacks

/**
 * Click on a category, a "show all" link or a section title: (id, show-all type, component id).
 */
typealias CategoryClickCallback = (Any?, Any?, Any?) -> Any?
