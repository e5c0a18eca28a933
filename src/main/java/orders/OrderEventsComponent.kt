package orders

/**
 * Marks the fragment component as able to inject OrderDetailsFragment; Hilt_OrderDetailsFragment fills the fields itself
 * from the component's singleton graph.
 */
interface OrderEventsComponent
