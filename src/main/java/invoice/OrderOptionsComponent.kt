package invoice

/**
 * Marks the fragment component as able to inject OrderOptionsSheetFragment; Hilt_OrderOptionsSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface OrderOptionsComponent
