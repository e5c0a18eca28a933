package qrcodeentry

/**
 * Marks the fragment component as able to inject QrCodeFragment; Hilt_QrCodeFragment fills the fields itself
 * from the component's singleton graph.
 */
interface QrCodeEntryPoint
