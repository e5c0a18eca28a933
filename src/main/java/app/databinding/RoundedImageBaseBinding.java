/*
 * Abstract data-binding base for a rounded-image cell that keeps a card, a main layout, a frame,
 * the image and a title, set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class RoundedImageBaseBinding extends androidx.databinding.ViewDataBinding {

    public final CardView cardView;
    public final ConstraintLayout mainView;
    public final FrameLayout frameContainer;
    public final ShapeableImageView rounderImage;
    public final ElmerioTextView tvTitle;

    /**
     * Zero observed local fields are passed up, so the base class registers no observables.
     */
    public static final int DEFAULT_FLAG;

    static{
        DEFAULT_FLAG = 0;
    }
    /**
     * The frame comes first and the card second, unlike the field order, so subclasses must follow
     * this signature.
     */
    public RoundedImageBaseBinding(Object bindingComponent, View root, FrameLayout frameContainer, CardView cardView, ConstraintLayout mainView, ShapeableImageView rounderImage, ElmerioTextView tvTitle) {
        super(bindingComponent, root, DEFAULT_FLAG);
                this.frameContainer = frameContainer;
    this.cardView = cardView;
    this.mainView = mainView;
    this.rounderImage = rounderImage;
    this.tvTitle = tvTitle;
    }

}
