package forceupdateinjector

/**
 * Marks the fragment component as able to inject ForceUpdateMobileNumberSheetFragment; Hilt_ForceUpdateMobileNumberSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface ForceUpdateMobileNumberSheetFragmentComponent
