package brands

/**
 * Marks the fragment component as able to inject BrandsFragment; Hilt_BrandsFragment fills the fields itself
 * from the component's singleton graph.
 */
interface BrandsEntryPoint
