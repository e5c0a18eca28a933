package alerts

/**
 * Marks the fragment component as able to inject NotificationsFragment; Hilt_NotificationsFragment fills the fields itself
 * from the component's singleton graph.
 */
interface NotificationsComponent
