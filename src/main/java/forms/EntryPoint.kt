package forms

/**
 * Marks the view component as an entry point for the forms views; ServiceComponentImpl implements it.
 */
interface EntryPoint
