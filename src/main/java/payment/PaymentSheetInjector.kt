package payment

/**
 * Marks the fragment component as able to inject PaymentSheetFragment; Hilt_PaymentSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface PaymentSheetInjector
