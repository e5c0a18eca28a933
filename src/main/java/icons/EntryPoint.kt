package icons

/**
 * Marks the view component as an entry point for the icons views; ServiceComponentImpl implements it.
 */
interface EntryPoint
