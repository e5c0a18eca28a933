package profileentry

/**
 * Marks the fragment component as able to inject DeleteAccountSheetFragment; Hilt_DeleteAccountSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface OrderAction
