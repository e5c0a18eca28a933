package vi

/**
 * Marks the fragment component as able to inject SubCategoriesFragment; Hilt_SubCategoriesFragment fills the fields itself
 * from the component's singleton graph.
 */
interface SubCategoriesFragmentEntryPoint
