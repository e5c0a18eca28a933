package vi

/**
 * Marks the fragment component as able to inject DefaultCategoriesFragment; Hilt_DefaultCategoriesFragment fills the fields itself
 * from the component's singleton graph.
 */
interface DefaultCategoriesFragmentEntryPoint
