package profile

/**
 * Marks the fragment component as able to inject ProfileFragment; Hilt_ProfileFragment fills the fields itself
 * from the component's singleton graph.
 */
interface ProfileComponent
