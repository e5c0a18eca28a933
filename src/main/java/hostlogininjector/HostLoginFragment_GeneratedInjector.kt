package hostlogininjector

/**
 * Marks the fragment component as able to inject HostLoginFragment; Hilt_HostLoginFragment fills the fields itself
 * from the component's singleton graph.
 */
interface HostLoginFragment_GeneratedInjector
