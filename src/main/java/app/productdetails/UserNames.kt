package app.productdetails

import com.elmerio.models.User

/** First and last name joined by a space; missing parts are left out. */
val User.fullName: String
    get() = listOfNotNull(firstName, lastName).filter { it.isNotEmpty() }.joinToString(" ")
