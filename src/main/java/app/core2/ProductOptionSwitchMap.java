/*
 * Builds an int table indexed by ConditionType ordinal once, when the class loads, so a switch
 * over the enum can branch on plain numbers.
 */
package app.core2;

import com.elmerio.models.ProductOption;

public abstract class ProductOptionSwitchMap {
    // Maps ConditionType ordinals to switch case labels
    public static final int[] $SwitchMap$com$elmerio$models$ProductOption$ConditionType;

    static {
        // Constants other than Equal and NotEqual keep 0, and a constant missing at run time is
        // skipped by its catch.
        int[] caseLabels = new int[ProductOption.ConditionType.values().length];
        try {
            caseLabels[ProductOption.ConditionType.Equal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[ProductOption.ConditionType.NotEqual.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elmerio$models$ProductOption$ConditionType = caseLabels;
    }
}
