package gifting

/**
 * Marks the fragment component as able to inject GiftingSystemSheetFragment; Hilt_GiftingSystemSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface GiftingSystemComponent
