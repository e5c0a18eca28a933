package rows

/**
 * Marks the view component as an entry point for the rows views; ServiceComponentImpl implements it.
 */
interface MainEntryPoint
