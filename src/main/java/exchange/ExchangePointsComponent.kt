package exchange

/**
 * Marks the fragment component as able to inject ExchangePointsSheetFragment; Hilt_ExchangePointsSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface ExchangePointsComponent
