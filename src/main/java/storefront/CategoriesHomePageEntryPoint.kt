package storefront

/**
 * Marks the view component as able to inject CategoriesHomePageView; HiltFrameLayout fills the fields itself
 * from the component's singleton graph.
 */
interface CategoriesHomePageEntryPoint
