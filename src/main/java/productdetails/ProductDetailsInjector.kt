package productdetails

/**
 * Marks the fragment component as able to inject ProductDetailsFragment; Hilt_ProductDetailsFragment fills the fields itself
 * from the component's singleton graph.
 */
interface ProductDetailsInjector
