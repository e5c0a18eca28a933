package registernewuserinjector

/**
 * Marks the fragment component as able to inject RegisterNewUserFragment; Hilt_RegisterNewUserFragment fills the fields itself
 * from the component's singleton graph.
 */
interface RegisterNewUserFragment_GeneratedInjector
