package registrationwebviewinjector

/**
 * Marks the fragment component as able to inject RegistrationWebViewFragment; Hilt_RegistrationWebViewFragment fills the fields itself
 * from the component's singleton graph.
 */
interface RegistrationWebViewFragment_GeneratedInjector
