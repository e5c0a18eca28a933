package sheets

/**
 * Marks the fragment component as able to inject AddCouponSheetFragment; Hilt_AddCouponSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface AddCouponSheetEntryPoint
