package productdetails

/**
 * Marks the fragment component as able to inject MoreProductDetailsSheetFragment; Hilt_MoreProductDetailsSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface MoreProductDetailsComponent
