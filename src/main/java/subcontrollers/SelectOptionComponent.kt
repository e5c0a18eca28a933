package subcontrollers

/**
 * Marks the fragment component as able to inject SelectOptionBottomSheetFragment; Hilt_SelectOptionBottomSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface SelectOptionComponent
