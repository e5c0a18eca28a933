package vi

/**
 * Marks the fragment component as able to inject CustomDesignCategoriesFragment; Hilt_CustomDesignCategoriesFragment fills the fields itself
 * from the component's singleton graph.
 */
interface CustomDesignCategoriesFragmentEntryPoint
