/*
 * Three size modes; ViewUtils.toParamSize turns one into a layout-param value.
 */
package app.core2

/** How a view's width or height is laid out: wrap its content, fill the parent, or a given size. */
enum class LayoutSize {
    WRAP,
    FILL,
    NONE,
}
