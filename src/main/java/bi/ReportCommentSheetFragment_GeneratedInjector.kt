package bi

/**
 * Marks the fragment component as able to inject ReportCommentSheetFragment; Hilt_ReportCommentSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface ReportCommentSheetFragment_GeneratedInjector
