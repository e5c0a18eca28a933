/*
 * Four rating steps, declared store, shipping, product, then completed.
 */
package rating

/**
 * The step of the order rating flow that the rating screen and its stepper are on.
 */
enum class RatingStatus {
    RateStore,
    RateShipping,
    RateProduct,
    CompletedRating
}
