package exchange

/**
 * Marks the fragment component as able to inject ExchangePointsInfoSheetFragment; Hilt_ExchangePointsInfoSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface ExchangePointsInfoComponent
