package ratingentry

/**
 * Marks the fragment component as able to inject RatingFragment; Hilt_RatingFragment fills the fields itself
 * from the component's singleton graph.
 */
interface RatingEntryPoint
