package app.callbacks2

/**
 * Marks the activity component as able to inject SplashFragment; Hilt_SplashFragment fills the
 * fields itself from the component's singleton graph.
 */
interface SplashFragment_GeneratedInjector
