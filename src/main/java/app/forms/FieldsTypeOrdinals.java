/*
 * Fills a table in a static initializer, once, when the class is initialized. A switch over
 * FieldsType then reads the table by ordinal instead of switching on the enum directly.
 */
package app.forms;

import com.elmerio.models.FieldsType;

// Maps each FieldsType constant to its case number in switch statements
public abstract class FieldsTypeOrdinals {
    /**
     * Indexed by FieldsType ordinal. A constant with no entry keeps 0, a number not given to any
     * of the sixteen listed constants.
     */
    public static final int[] $SwitchMap$com$elmerio$models$FieldsType;

    static {
        // The size comes from values() at run time, so the array covers every constant the loaded
        // enum has, including any not listed below.
        int[] mapping = new int[FieldsType.values().length];
        try {
            // Each assignment has its own try block, so a constant missing from the loaded enum
            // raises NoSuchFieldError, which is swallowed while the other entries still get set.
            // For example, if text were absent, entries 1–4 and 6–16 would still be filled.
            mapping[FieldsType.radio.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldsType.RadioColor.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldsType.RadioImage.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldsType.image.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldsType.text.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldsType.textarea.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldsType.number.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldsType.checkbox.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldsType.time.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldsType.datetime.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldsType.date.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldsType.map.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldsType.file.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldsType.color_picker.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldsType.ProductInfo.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldsType.None.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every entry has been attempted.
        $SwitchMap$com$elmerio$models$FieldsType = mapping;
    }
}
