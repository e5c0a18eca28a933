package homepage

/**
 * Marks the fragment component as able to inject HomePageFragment; Hilt_HomePageFragment fills the fields itself
 * from the component's singleton graph.
 */
interface HomePageComponent
