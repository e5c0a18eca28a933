/*
 * Constant names are written to parcels, so renaming one changes the parcelled form.
 */
package order.events

/**
 * What an order-details action does; the name is what OrderActionBase writes to its parcel.
 */
enum class ActionType {
    CompletePayment,
    Reorder,
    TrackingLink,
    CancelOrder,
    ShowOptions,
    NoAction
}
