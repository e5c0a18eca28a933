package categorystate

/**
 * Marks the fragment component as able to inject CategoriesFragment; Hilt_CategoriesFragment fills the fields itself
 * from the component's singleton graph.
 */
interface CategoriesFragmentEntryPoint
