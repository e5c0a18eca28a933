package buttons

/**
 * Marks the view component as an entry point for the buttons views; ServiceComponentImpl implements it.
 */
interface ListEntryPoint
