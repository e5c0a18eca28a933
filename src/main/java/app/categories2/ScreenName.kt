/*
 * Two screens; name and valueOf convert entries to and from text.
 */
package app.categories2

/**
 * Screens whose action bar SetUpActionBar sets up; stored in parcels by name.
 */
enum class ScreenName {
    ProductsCategory,
    CategoriesPage,
}
