package orderdetails

/**
 * Marks the view component as able to inject OrderProductView; HiltConstraintLayout fills the fields itself
 * from the component's singleton graph.
 */
interface OrderProductEntryPoint
