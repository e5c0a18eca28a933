package blogtags

/**
 * Marks the fragment component as able to inject BlogsByTagFragment; Hilt_BlogsByTagFragment fills the fields itself
 * from the component's singleton graph.
 */
interface BlogsByTagEntryPoint
