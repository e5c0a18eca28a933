package productgroup

/**
 * Marks the view component as able to inject ProductGroupPlusCell; HiltConstraintLayout fills the fields itself
 * from the component's singleton graph.
 */
interface ProductGroupPlusEntryPoint
