/*
 * Builds a lookup table from each HomePageModel.ComponentType ordinal to a fixed case number from
 * 1 to 12, so code that switches on a component type can branch on these numbers rather than on
 * ordinals. Each assignment sits in its own try block: a constant missing from the enum at run
 * time raises NoSuchFieldError, which is ignored and leaves that slot at zero.
 */
package app.fetch;

import com.elmerio.models.HomePageModel;

public abstract class ComponentTypeMapping {
    public static final int[] $SwitchMap$com$elmerio$models$HomePageModel$ComponentType;

    static {
        // Sized from the enum's current constant count, so any constant not listed below keeps the
        // default 0; for example, Youtube at ordinal k gets mapping[k] = 7.
        int[] mapping = new int[HomePageModel.ComponentType.values().length];
        try {
            mapping[HomePageModel.ComponentType.Promotion.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[HomePageModel.ComponentType.FixedBanner.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[HomePageModel.ComponentType.PhotosSlider.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[HomePageModel.ComponentType.SquarePhotos.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[HomePageModel.ComponentType.FixedProducts.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[HomePageModel.ComponentType.StoreFeatures.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[HomePageModel.ComponentType.Youtube.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[HomePageModel.ComponentType.Testimonial.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[HomePageModel.ComponentType.ProductsSlider.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[HomePageModel.ComponentType.OrderedProducts.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[HomePageModel.ComponentType.SpecialOfferCounter.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[HomePageModel.ComponentType.Blogs.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$elmerio$models$HomePageModel$ComponentType = mapping;
    }
}
