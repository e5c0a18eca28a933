package cart

/**
 * Marks the fragment component as able to inject CartFragment; Hilt_CartFragment fills the fields itself
 * from the component's singleton graph.
 */
interface CartFragmentComponent
