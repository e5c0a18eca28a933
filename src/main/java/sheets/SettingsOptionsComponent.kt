package sheets

/**
 * Marks the fragment component as able to inject SettingsOptionsSheetFragment; Hilt_SettingsOptionsSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface SettingsOptionsComponent
