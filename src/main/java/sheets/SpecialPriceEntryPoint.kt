package sheets

/**
 * Marks the fragment component as able to inject SpecialPriceSheetFragment; Hilt_SpecialPriceSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface SpecialPriceEntryPoint
