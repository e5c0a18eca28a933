package sheets

/**
 * Marks the fragment component as able to inject SpecialOfferSheetFragment; Hilt_SpecialOfferSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface SpecialOfferEntryPoint
