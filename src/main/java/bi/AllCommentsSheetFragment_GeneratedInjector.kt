package bi

/**
 * Marks the fragment component as able to inject AllCommentsSheetFragment; Hilt_AllCommentsSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface AllCommentsSheetFragment_GeneratedInjector
