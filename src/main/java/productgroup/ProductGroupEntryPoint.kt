package productgroup

/**
 * Marks the view component as able to inject ProductGroupCell; HiltConstraintLayout fills the fields itself
 * from the component's singleton graph.
 */
interface ProductGroupEntryPoint
