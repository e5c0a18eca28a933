package sizeguide

/**
 * Marks the fragment component as able to inject SizeGuideDetailsFragment; Hilt_SizeGuideDetailsFragment fills the fields itself
 * from the component's singleton graph.
 */
interface SizeGuideComponent
