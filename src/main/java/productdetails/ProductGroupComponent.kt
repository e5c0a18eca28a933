package productdetails

/**
 * Marks the fragment component as able to inject ProductGroupSheetFragment; Hilt_ProductGroupSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface ProductGroupComponent
