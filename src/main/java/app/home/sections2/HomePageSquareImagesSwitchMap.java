/*
 * Maps each CountSquareImagesDesign constant's ordinal to a fixed switch case number: one 1, two
 * 2, three 3, four 4. The array has one slot per enum constant, and any constant not listed stays
 * 0.
 */
package app.home.sections2;

import com.elmerio.models.HomePageModel;

public abstract class HomePageSquareImagesSwitchMap {
    public static final int[] $SwitchMap$com$elmerio$models$HomePageModel$CountSquareImagesDesign;

    static {
        int[] counts = new int[HomePageModel.CountSquareImagesDesign.values().length];
        // Each store is guarded on its own, so one absent constant does not stop the rest of the
        // table from filling.
        try {
            counts[HomePageModel.CountSquareImagesDesign.one.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            counts[HomePageModel.CountSquareImagesDesign.two.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            counts[HomePageModel.CountSquareImagesDesign.three.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            counts[HomePageModel.CountSquareImagesDesign.four.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elmerio$models$HomePageModel$CountSquareImagesDesign = counts;
    }
}
