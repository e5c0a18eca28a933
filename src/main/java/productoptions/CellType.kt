package productoptions

/**
 * Marks the fragment component as able to inject ProductOptionSheetFragment; Hilt_ProductOptionSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface CellType
