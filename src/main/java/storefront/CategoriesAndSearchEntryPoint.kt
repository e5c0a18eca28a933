package storefront

/**
 * Marks the view component as able to inject CategoriesAndSearchView; HiltFrameLayout fills the fields itself
 * from the component's singleton graph.
 */
interface CategoriesAndSearchEntryPoint
