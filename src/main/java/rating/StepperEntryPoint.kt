package rating

/**
 * Marks the view component as able to inject StepperView; HiltConstraintLayout fills the fields itself
 * from the component's singleton graph.
 */
interface StepperEntryPoint
