package app.navigation

import app.ralbeza.events.NavigateToHomePageFragment

/**
 * Navigation actions the auth screens send once the user is signed in.
 */
object NavigationRoutes {
    // Signing in starts the store over from its home page.
    val homeRoute = NavigateToHomePageFragment(true)
}
