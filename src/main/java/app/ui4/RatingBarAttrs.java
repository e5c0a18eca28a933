/*
 * A fixed table of nineteen ascending, consecutive int attribute ids; valid indexes run from 0 to
 * 18.
 */
package app.ui4;

public abstract class RatingBarAttrs {
    public static final int[] ratingAttrIds = {2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916,
            2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925,
            2130969926, 2130969927, 2130969928, 2130969929};
}
