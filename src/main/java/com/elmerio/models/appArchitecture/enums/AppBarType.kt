/*
 * Declares the two app bar kinds, Logo and Title, with no extra data.
 */
package com.elmerio.models.appArchitecture.enums

enum class AppBarType {
    Logo, Title
}
