package productdetails

/**
 * Marks the fragment component as able to inject ProductDetailsDigitalCardsSheetFragment; Hilt_ProductDetailsDigitalCardsSheetFragment fills the fields itself
 * from the component's singleton graph.
 */
interface ProductDetailsDigitalCardsInjector
