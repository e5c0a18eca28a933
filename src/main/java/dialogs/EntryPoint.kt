package dialogs

/**
 * Marks the view component as an entry point for the dialogs views; ServiceComponentImpl implements it.
 */
interface EntryPoint
