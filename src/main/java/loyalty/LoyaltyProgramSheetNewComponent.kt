package loyalty

/**
 * Marks the fragment component as able to inject LoyaltyProgramSheetFragmentNew; Hilt_LoyaltyProgramSheetFragmentNew fills the fields itself
 * from the component's singleton graph.
 */
interface LoyaltyProgramSheetNewComponent
