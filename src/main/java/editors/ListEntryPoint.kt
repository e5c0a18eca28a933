package editors

/**
 * Marks the view component as an entry point for the editors views; ServiceComponentImpl implements it.
 */
interface ListEntryPoint
