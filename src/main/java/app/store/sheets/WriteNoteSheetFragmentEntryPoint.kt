package app.store.sheets

/**
 * Marks the fragment component as able to inject WriteNoteSheetFragment; Hilt_WriteNoteSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface WriteNoteSheetFragmentEntryPoint
