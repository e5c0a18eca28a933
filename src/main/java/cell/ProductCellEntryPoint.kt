package cell

/**
 * Marks the view component as able to inject ProductCellView; HiltConstraintLayout fills the fields itself
 * from the component's singleton graph.
 */
interface ProductCellEntryPoint
