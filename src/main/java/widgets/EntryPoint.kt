package widgets

/**
 * Marks the view component as an entry point for the widgets views; ServiceComponentImpl implements it.
 */
interface EntryPoint
