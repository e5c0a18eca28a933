package indicators

/**
 * Marks the view component as an entry point for the indicators views; ServiceComponentImpl implements it.
 */
interface EntryPoint
