package images

/**
 * Marks the view component as an entry point for the images views; ServiceComponentImpl implements it.
 */
interface EntryPoint
