package coroutines

/**
 * Marks the view component as able to inject LoadMoreView; HiltConstraintLayout fills the fields itself
 * from the component's singleton graph.
 */
interface CoroutineLauncher
