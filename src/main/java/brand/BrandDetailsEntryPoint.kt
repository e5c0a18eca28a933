package brand

/**
 * Marks the fragment component as able to inject BrandDetailsFragment; Hilt_BrandDetailsFragment fills the fields itself
 * from the component's singleton graph.
 */
interface BrandDetailsEntryPoint
