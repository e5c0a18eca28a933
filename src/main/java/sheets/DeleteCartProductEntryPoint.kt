package sheets

/**
 * Marks the fragment component as able to inject DeleteCartProductSheetFragment; Hilt_DeleteCartProductSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface DeleteCartProductEntryPoint
