package loginbysocialinjector

/**
 * Marks the fragment component as able to inject LoginBySocialFragment; Hilt_LoginBySocialFragment fills the fields itself
 * from the component's singleton graph.
 */
interface LoginBySocialFragment_GeneratedInjector
