package settings

/**
 * Marks the fragment component as able to inject SettingsFragment; Hilt_SettingsFragment fills the fields itself
 * from the component's singleton graph.
 */
interface SettingsFragmentComponent
