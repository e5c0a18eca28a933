package io.intercom.android.sdk.utilities;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Stands in for the Intercom SDK's BackgroundUtils (the SDK is not served): a(view, animation) is the
 * update step of its background colour animation, which gives the view the animator's current colour.
 */
public final class BackgroundUtils {
    public static void a(View view, ValueAnimator animation) {
        view.setBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
