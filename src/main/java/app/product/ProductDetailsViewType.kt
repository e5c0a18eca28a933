/*
 * Constant order matters: inserting or reordering entries renumbers the view types the adapter
 * depends on.
 */
package app.product

/**
 * The section kinds of the product details list; ProductDetailsAdapter uses the ordinals as view
 * types.
 */
enum class ProductDetailsViewType {
    Slider,
    Description,
    Group,
    Comments,
    SendComment,
    QuickOrder,
    Sections,
    PeopleAlsoLike,
    Hidden
}
