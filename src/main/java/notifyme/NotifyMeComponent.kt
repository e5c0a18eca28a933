package notifyme

/**
 * Marks the fragment component as able to inject NotifyMeSheetFragment; Hilt_NotifyMeSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface NotifyMeComponent
