package ratingdetailsentry

/**
 * Marks the fragment component as able to inject RatingDetailsFragment; Hilt_RatingDetailsFragment fills the fields itself
 * from the component's singleton graph.
 */
interface RatingDetailsEntryPoint
