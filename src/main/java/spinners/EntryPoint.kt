package spinners

/**
 * Marks the view component as an entry point for the spinners views; ServiceComponentImpl implements it.
 */
interface EntryPoint
