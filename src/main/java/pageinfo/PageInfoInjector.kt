package pageinfo

/**
 * Marks the fragment component as able to inject PageInfoFragment; Hilt_PageInfoFragment fills the fields itself
 * from the component's singleton graph.
 */
interface PageInfoInjector
