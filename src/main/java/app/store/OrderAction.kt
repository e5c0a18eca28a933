/*
 * Lists the settings row kinds; adding or reordering entries changes the view type numbers
 * SettingsAdapter sees.
 */
package app.store

/**
 * Row kinds of the settings list; SettingsAdapter's view types are these ordinals.
 */
enum class OrderAction {
    HOLDER, LOGIN, LOGGED_IN, SETTINGS, ABOUT, VERSION_INFO, CURRENCY, LOGOUT, LANGUAGE, SOCIAL, TAX,
    /** One of the store's about entries (contact, pages, ...) from the server: its name, opening its page. */
    ABOUT_ITEM
}
