/*
 * Says whether product lists are laid out vertically or horizontally.
 */
package app.storage

/**
 * How product lists are laid out; stored by ListTypeStorage as Gson JSON under "list_type".
 */
enum class ListType {
    Vertical,
    Horizontal
}
