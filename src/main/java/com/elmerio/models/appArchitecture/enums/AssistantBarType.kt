/*
 * Declares three assistant bar kinds, None, Category and Search, with no extra data.
 */
package com.elmerio.models.appArchitecture.enums

enum class AssistantBarType {
    None, Category, Search
}
