package language

/**
 * Marks the fragment component as able to inject SelectLanguageSheetFragment; Hilt_SelectLanguageSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface SelectLanguageComponent
