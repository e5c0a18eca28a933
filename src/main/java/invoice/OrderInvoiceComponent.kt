package invoice

/**
 * Marks the fragment component as able to inject OrderInvoiceWebViewFragment; Hilt_OrderInvoiceWebViewFragment fills the fields itself
 * from the component's singleton graph.
 */
interface OrderInvoiceComponent
