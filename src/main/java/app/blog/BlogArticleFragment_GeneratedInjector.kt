package app.blog

/**
 * Marks the fragment component as able to inject BlogArticleFragment; Hilt_BlogArticleFragment fills the fields itself
 * from the component's singleton graph.
 */
interface BlogArticleFragment_GeneratedInjector
