/*
 * Declares the eight screen kinds, from Home to Blogs, with no extra data.
 */
package com.elmerio.models.appArchitecture.enums

enum class ScreenType {
    Home, Settings, Cart, Category, Notification, Wishlist, Orders, Blogs,
}
