/*
 * Three drawing states, one chosen per stepper point.
 */
package rating

/**
 * How one point of the rating stepper is drawn: in progress, done or still ahead.
 */
enum class StepStatus {
    OnProgress,
    Competed,
    NotCompeted
}
