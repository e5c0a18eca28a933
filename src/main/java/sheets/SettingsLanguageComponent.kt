package sheets

/**
 * Marks the fragment component as able to inject SettingsLanguageSheetFragment; Hilt_SettingsLanguageSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface SettingsLanguageComponent
