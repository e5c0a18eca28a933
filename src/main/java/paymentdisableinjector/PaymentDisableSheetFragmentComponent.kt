package paymentdisableinjector

/**
 * Marks the fragment component as able to inject PaymentDisableSheetFragment; Hilt_PaymentDisableSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface PaymentDisableSheetFragmentComponent
