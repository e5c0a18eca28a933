/*
 * Callback receiving a float rating and a boolean changed flag.
 */
package app.ui4;

public interface OnRatingChangeListener {
    void onRatingChanged(float rating, boolean changed);
}
