/*
 * Takes a SimpleRatingBar at construction and stores no fields.
 */
package app.ui4;

import android.view.animation.BounceInterpolator;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public final class RatingBarInitializer {

    public RatingBarInitializer(SimpleRatingBar ratingBar) {
        new BounceInterpolator();
        ratingBar.getNumberOfStars();
    }
}
