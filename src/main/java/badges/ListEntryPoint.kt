package badges

/**
 * Marks the view component as an entry point for the badges views; ServiceComponentImpl implements it.
 */
interface ListEntryPoint
