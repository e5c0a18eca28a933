package texts

/**
 * Marks the view component as an entry point for the texts views; ServiceComponentImpl implements it.
 */
interface MainEntryPoint
