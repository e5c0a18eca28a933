package app.core

import com.google.firebase.installations.InstallationTokenResult

/**
 * Stands in for firebase-inappmessaging's pair of installation id and installation token (library
 * not served); only the members MultiCallback reads.
 */
class IdTokenPair(val id: String?, val token: InstallationTokenResult)
