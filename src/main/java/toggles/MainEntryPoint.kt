package toggles

/**
 * Marks the view component as an entry point for the toggles views; ServiceComponentImpl implements it.
 */
interface MainEntryPoint
