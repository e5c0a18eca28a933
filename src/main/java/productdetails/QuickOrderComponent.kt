package productdetails

/**
 * Marks the fragment component as able to inject QuickOrderSheetFragment; Hilt_QuickOrderSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface QuickOrderComponent
