package cell

/**
 * Marks the view component as able to inject ProductCellView2; HiltConstraintLayout fills the fields itself
 * from the component's singleton graph.
 */
interface ProductCell2EntryPoint
