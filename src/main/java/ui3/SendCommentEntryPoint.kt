package ui3

/**
 * Marks the view component as able to inject SendCommentCell; HiltConstraintLayout fills the fields itself
 * from the component's singleton graph.
 */
interface SendCommentEntryPoint
