/*
 * Describes a store contact or link entry that can nest child entries in items, and is parcelled
 * by the Parcelize plugin. The secondary constructor fills only genId, id, name and icon, leaving
 * url, type and items null.
 */
package com.elmerio.models

import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreAbout(
    var id: String? = null,
    var genId: Int? = null,             // generated id
    var name: String? = null,           // eg. Instagram, Twitter etc...
    var url: String? = null,
    var icon: Int? = null,             // icon resource
    var type: ContactType? = null,      // Contact info
    var items: ArrayList<StoreAbout>? = null,

):Parcelable{

    constructor(genId: Int, _id: String, name: String, icon: Int) : this() {
        this.genId = genId
        this.id = _id
        this.name = name
        this.icon = icon
    }

    enum class ContactType {
        /**
         * valueOf lookups are case-sensitive and use these exact spellings, so the companion
         * aliases below add no new names that valueOf accepts.
         */
        instagram, twitter, snapchat, tiktok, youtube, facebook, whatsapp, mobile, phone, email,maroof,tax,ContactLinks,Pages,SocialLinks,StoreDocuments
        ;

        /** The capitalised names ContactClickListener reads these types under. */
        companion object {
            val Phone = phone
            val Mobile = mobile
            val Email = email
            val Instagram = instagram
            val Facebook = facebook
            val Twitter = twitter
            val Snapchat = snapchat
            val Tiktok = tiktok
            val Youtube = youtube
            val WhatsApp = whatsapp
        }
    }
}
