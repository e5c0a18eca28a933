package controls

/**
 * Marks the view component as an entry point for the controls views; ServiceComponentImpl implements it.
 */
interface SheetEntryPoint
