package invoice

/**
 * Marks the fragment component as able to inject CancelOrderSheetFragment; Hilt_CancelOrderSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface CancelOrderComponent
