package loyalty

/**
 * Marks the fragment component as able to inject LoyaltyProgramSheetFragment; Hilt_LoyaltyProgramSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface LoyaltyProgramSheetComponent
