package lists

/**
 * Marks the view component as an entry point for the lists views; ServiceComponentImpl implements it.
 */
interface MainEntryPoint
