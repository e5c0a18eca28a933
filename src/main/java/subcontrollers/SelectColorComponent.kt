package subcontrollers

/**
 * Marks the fragment component as able to inject SelectColorBottomSheetFragment; Hilt_SelectColorBottomSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface SelectColorComponent
