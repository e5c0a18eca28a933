package productscategory

/**
 * Marks the fragment component as able to inject ProductsCategoryFragment; Hilt_ProductsCategoryFragment fills the fields itself
 * from the component's singleton graph.
 */
interface ProductsCategoryComponent
