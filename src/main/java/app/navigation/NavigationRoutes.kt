package app.navigation

import hostlogin.LoginSucceeded

/**
 * Navigation actions the auth screens send once the user is signed in.
 */
object NavigationRoutes {
    // The login host (HostLoginFragment) takes this as the end of the login and goes on from there.
    val homeRoute = LoginSucceeded
}
