package profileentry

/**
 * Marks the fragment component as able to inject SelectGenderSheetFragment; Hilt_SelectGenderSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface SettingsAdapter
