package maps

/**
 * Marks the fragment component as able to inject MapFragment; Hilt_MapFragment fills the fields itself
 * from the component's singleton graph.
 */
interface MapComponent
