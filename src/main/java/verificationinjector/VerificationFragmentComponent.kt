package verificationinjector

/**
 * Marks the fragment component as able to inject VerificationFragment; Hilt_VerificationFragment fills the fields itself
 * from the component's singleton graph.
 */
interface VerificationFragmentComponent
