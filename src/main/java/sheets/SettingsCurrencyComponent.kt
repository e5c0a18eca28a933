package sheets

/**
 * Marks the fragment component as able to inject SettingsCurrencySheetFragment; Hilt_SettingsCurrencySheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface SettingsCurrencyComponent
