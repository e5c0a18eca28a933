package ui3

/**
 * Marks the view component as able to inject MaintenanceView; HiltFrameLayout fills the fields itself
 * from the component's singleton graph.
 */
interface MaintenanceEntryPoint
