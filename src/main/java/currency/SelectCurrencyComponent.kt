package currency

/**
 * Marks the fragment component as able to inject SelectCurrencySheetFragment; Hilt_SelectCurrencySheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface SelectCurrencyComponent
