package zh

/**
 * Marks the fragment component as able to inject AllCommentsFragment; Hilt_AllCommentsFragment fills the fields itself
 * from the component's singleton graph.
 */
interface AllCommentsFragment_GeneratedInjector
