package logininjector

/**
 * Marks the fragment component as able to inject LoginFragment; Hilt_LoginFragment fills the fields itself
 * from the component's singleton graph.
 */
interface LoginFragment_GeneratedInjector
