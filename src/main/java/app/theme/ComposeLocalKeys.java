/*
 * Builds, in one static initializer, a lazy holder for each of a long series of initializers, and
 * publishes three of them as ValueHolder fields. The initializers are read from q1_2,
 * LocalValueInitializers and ThemeValueInitializers in a fixed order. Reading their static fields
 * initializes those classes as a side effect of loading this one. Callers get a value through
 * getValue on one of the kept holders.
 */
package app.theme;

import androidx.compose.ui.platform.q1_2;

import app.coroutines.core.LazyFactory;
import app.coroutines.core.ValueHolder;

public abstract class ComposeLocalKeys {
    /**
     * Holder built from q1_2.E. Go by that initializer rather than by this field's name.
     */
    public static final ValueHolder LocalPlatformTextInputServiceInterceptor;
    /**
     * Holder built from q1_2.Y.
     */
    public static final ValueHolder getLocalPlatformComponentsInterceptor;
    /**
     * Holder built from LocalValueInitializers.viewTree, the last holder created.
     */
    public static final ValueHolder ViewTree;

    static {
        // Only three of these lazy values are kept; the rest are created and dropped
        LazyFactory.lazy(q1_2.C);
        LazyFactory.lazy(q1_2.D);
        LocalPlatformTextInputServiceInterceptor = LazyFactory.lazy(q1_2.E);
        LazyFactory.lazy(q1_2.F);
        LazyFactory.lazy(q1_2.I);
        LazyFactory.lazy(q1_2.P);
        LazyFactory.lazy(q1_2.U);
        LazyFactory.lazy(q1_2.X);
        getLocalPlatformComponentsInterceptor = LazyFactory.lazy(q1_2.Y);

        // Each discarded call still reads a static field of LocalValueInitializers or
        // ThemeValueInitializers. Removing or reordering these calls can change when those classes
        // are first initialized.
        LazyFactory.lazy(LocalValueInitializers.exceptionHandler);
        LazyFactory.lazy(LocalValueInitializers.cache);
        LazyFactory.lazy(LocalValueInitializers.id);
        LazyFactory.lazy(LocalValueInitializers.accessControl);
        LazyFactory.lazy(LocalValueInitializers.userId);
        LazyFactory.lazy(LocalValueInitializers.isClub);
        LazyFactory.lazy(LocalValueInitializers.fcmToken);
        LazyFactory.lazy(LocalValueInitializers.name);
        LazyFactory.lazy(LocalValueInitializers.carts);
        LazyFactory.lazy(LocalValueInitializers.cartId);
        LazyFactory.lazy(LocalValueInitializers.cartTest);
        LazyFactory.lazy(LocalValueInitializers.defaultAddress);
        LazyFactory.lazy(LocalValueInitializers.editAddressFields);
        LazyFactory.lazy(LocalValueInitializers.addAddressFields);
        LazyFactory.lazy(LocalValueInitializers.storeName);
        LazyFactory.lazy(LocalValueInitializers.storeEmail);
        LazyFactory.lazy(LocalValueInitializers.storePhone);
        LazyFactory.lazy(LocalValueInitializers.storeCurrency);
        LazyFactory.lazy(LocalValueInitializers.defaultCountry);
        LazyFactory.lazy(LocalValueInitializers.notificationStatus);
        LazyFactory.lazy(LocalValueInitializers.images);
        LazyFactory.lazy(LocalValueInitializers.themeSettings);
        LazyFactory.lazy(LocalValueInitializers.ssoClientId);
        LazyFactory.lazy(LocalValueInitializers.storeProductId);
        LazyFactory.lazy(LocalValueInitializers.features);
        LazyFactory.lazy(LocalValueInitializers.hideCredit);
        LazyFactory.lazy(LocalValueInitializers.collect);
        LazyFactory.lazy(LocalValueInitializers.partners);
        LazyFactory.lazy(LocalValueInitializers.customColors);

        LazyFactory.lazy(ThemeValueInitializers.primaryColor);
        LazyFactory.lazy(ThemeValueInitializers.primaryColorLight);
        LazyFactory.lazy(ThemeValueInitializers.primaryColorLightest);
        LazyFactory.lazy(ThemeValueInitializers.primaryColorInvert);
        LazyFactory.lazy(ThemeValueInitializers.secondaryColor);
        LazyFactory.lazy(ThemeValueInitializers.secondaryColorLight);
        LazyFactory.lazy(ThemeValueInitializers.secondaryColorLightest);
        LazyFactory.lazy(ThemeValueInitializers.secondaryColorInvert);
        LazyFactory.lazy(ThemeValueInitializers.fontPrimary);
        LazyFactory.lazy(ThemeValueInitializers.fontSecondary);
        LazyFactory.lazy(ThemeValueInitializers.defaultFontSize);
        LazyFactory.lazy(ThemeValueInitializers.defaultFont);
        // This one is taken from LocalValueInitializers even though it comes after the theme
        // initializers. Moving it changes the order in which initializer fields are first read.
        ViewTree = LazyFactory.lazy(LocalValueInitializers.viewTree);
    }
}
