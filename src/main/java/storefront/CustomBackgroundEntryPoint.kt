package storefront

/**
 * Marks the view component as able to inject CustomBackgroundBottomTabsView; HiltConstraintLayout fills the fields itself
 * from the component's singleton graph.
 */
interface CustomBackgroundEntryPoint
