package profile

/**
 * Marks the view component as able to inject DeleteAccountView; HiltConstraintLayout fills the fields itself
 * from the component's singleton graph.
 */
interface DeleteAccountEntryPoint
