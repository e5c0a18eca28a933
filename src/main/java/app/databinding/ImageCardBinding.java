/*
 * Exposes a MaterialCardView, a ShapeableImageView, a content ConstraintLayout and a title text,
 * each assigned once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ImageCardBinding extends androidx.databinding.ViewDataBinding {

    public final ShapeableImageView image;
    public final ElmerioTextView titleText;
    public final MaterialCardView card;
    public final ConstraintLayout contentLayout;

    public static final int defaultFlag = 0;

    /**
     * Every argument has a distinct type, so the compiler enforces the order: card, image, content
     * layout, title.
     */
    public ImageCardBinding(Object obj, View view, MaterialCardView materialCardView, ShapeableImageView shapeableImageView, ConstraintLayout constraintLayout, ElmerioTextView elmerioTextView) {
        super(obj, view, 0);
        this.card = materialCardView;
        this.image = shapeableImageView;
        this.contentLayout = constraintLayout;
        this.titleText = elmerioTextView;
    }
}
