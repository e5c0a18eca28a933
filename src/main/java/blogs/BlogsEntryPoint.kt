package blogs

/**
 * Marks the fragment component as able to inject BlogsFragment; Hilt_BlogsFragment fills the fields itself
 * from the component's singleton graph.
 */
interface BlogsEntryPoint
