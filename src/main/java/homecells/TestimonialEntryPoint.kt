package homecells

/**
 * Marks the view component as able to inject TestimonialView; HiltConstraintLayout fills the fields itself
 * from the component's singleton graph.
 */
interface TestimonialEntryPoint
