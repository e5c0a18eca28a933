/*
 * Builds lookup tables from enum ordinals to small case numbers, so switches over
 * ImageDimensionDesign (large 1, medium 2) and FixedBannerDesign (wide 1) can branch on fixed
 * integers. Any constant not listed keeps slot value 0.
 */
package app.home.sections2;

import com.elmerio.models.HomePageModel;

public abstract class DesignMappings {
    public static final int[] $SwitchMap$com$elmerio$models$HomePageModel$ImageDimensionDesign;
    public static final int[] $SwitchMap$com$elmerio$models$HomePageModel$FixedBannerDesign;

    static {
        int[] designs = new int[HomePageModel.ImageDimensionDesign.values().length];
        // A constant missing from the enum at run time raises NoSuchFieldError, which is swallowed
        // here so the other entries still load.
        try {
            designs[HomePageModel.ImageDimensionDesign.large.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            designs[HomePageModel.ImageDimensionDesign.medium.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elmerio$models$HomePageModel$ImageDimensionDesign = designs;
        int[] banners = new int[HomePageModel.FixedBannerDesign.values().length];
        try {
            banners[HomePageModel.FixedBannerDesign.wide.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elmerio$models$HomePageModel$FixedBannerDesign = banners;
    }
}
