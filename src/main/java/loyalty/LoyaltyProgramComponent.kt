package loyalty

/**
 * Marks the fragment component as able to inject LoyaltyProgramFragment; Hilt_LoyaltyProgramFragment fills the fields itself
 * from the component's singleton graph.
 */
interface LoyaltyProgramComponent
