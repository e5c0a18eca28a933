package exchange

/**
 * Marks the fragment component as able to inject SelectPrizeFragment; Hilt_SelectPrizeFragment fills the fields itself
 * from the component's singleton graph.
 */
interface SelectPrizeComponent
