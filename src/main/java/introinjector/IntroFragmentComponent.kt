package introinjector

/**
 * Marks the fragment component as able to inject IntroFragment; Hilt_IntroFragment fills the fields itself
 * from the component's singleton graph.
 */
interface IntroFragmentComponent
