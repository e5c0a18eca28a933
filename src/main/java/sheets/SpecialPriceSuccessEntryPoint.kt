package sheets

/**
 * Marks the fragment component as able to inject SpecialPriceSuccessSheetFragment; Hilt_SpecialPriceSuccessSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface SpecialPriceSuccessEntryPoint
