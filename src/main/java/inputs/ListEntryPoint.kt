package inputs

/**
 * Marks the view component as an entry point for the inputs views; ServiceComponentImpl implements it.
 */
interface ListEntryPoint
