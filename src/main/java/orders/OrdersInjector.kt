package orders

/**
 * Marks the fragment component as able to inject OrdersFragment; Hilt_OrdersFragment fills the fields itself
 * from the component's singleton graph.
 */
interface OrdersInjector
