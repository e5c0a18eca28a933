package app.store.sheets

/**
 * Marks the fragment component as able to inject UploadImagesSheetFragment; Hilt_UploadImagesSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface UploadImagesSheetFragmentEntryPoint
