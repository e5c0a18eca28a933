/*
 * Two-state page marker that PageTypeAction carries to the store shell.
 */
package actions

/** Which page the store shell is showing; the home page reports HomePage while visible, None when it goes. */
enum class PageType {
    HomePage,
    None,
}
