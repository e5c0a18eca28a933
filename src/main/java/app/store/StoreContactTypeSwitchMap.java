/*
 * Maps StoreAbout.ContactType constants to the switch case numbers 1 to 10, indexed by each
 * constant's ordinal: snapchat 1, tiktok 2, twitter 3, instagram 4, whatsapp 5, facebook 6, phone
 * 7, mobile 8, email 9, youtube 10. The array is sized by values().length, so any constant not
 * listed still has a slot, and that slot holds 0, which matches no numbered case.
 */
package app.store;

import com.elmerio.models.StoreAbout;

public abstract class StoreContactTypeSwitchMap {
    public static final int[] $SwitchMap$com$elmerio$models$StoreAbout$ContactType;

    static {
        int[] contactTypes = new int[StoreAbout.ContactType.values().length];
        // Each entry has its own try block. A constant missing from the enum at run time raises
        // NoSuchFieldError, which leaves that slot at 0 and lets the rest of the table fill.
        try {
            contactTypes[StoreAbout.ContactType.snapchat.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            contactTypes[StoreAbout.ContactType.tiktok.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            contactTypes[StoreAbout.ContactType.twitter.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            contactTypes[StoreAbout.ContactType.instagram.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            contactTypes[StoreAbout.ContactType.whatsapp.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            contactTypes[StoreAbout.ContactType.facebook.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            contactTypes[StoreAbout.ContactType.phone.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            contactTypes[StoreAbout.ContactType.mobile.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            contactTypes[StoreAbout.ContactType.email.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            contactTypes[StoreAbout.ContactType.youtube.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elmerio$models$StoreAbout$ContactType = contactTypes;
    }
}
