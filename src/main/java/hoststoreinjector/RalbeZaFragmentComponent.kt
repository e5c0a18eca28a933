package hoststoreinjector

/**
 * Marks the fragment component as able to inject RalbeZaFragment; Hilt_RalbeZaFragment fills the fields itself
 * from the component's singleton graph.
 */
interface RalbeZaFragmentComponent
