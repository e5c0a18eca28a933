/*
 * Holds the views of a rating row: a rating icon, a thumb image, a content layout and a title
 * text. Subclasses provide the views, and nothing here binds data.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class AbstractRatingBinding extends ViewDataBinding {

    public static final int compileVersion = 0;
    public final AppCompatImageView thumbIcon;
    public final ConstraintLayout contentLayout;
    public final ElmerioIcons ratingIcon;
    public final ElmerioTextView titleText;

    /**
     * The icon argument comes first but is stored in ratingIcon. The image view goes to thumbIcon,
     * so the argument order must follow this signature.
     */
    public AbstractRatingBinding(Object obj, View view, ElmerioIcons elmerioIcons, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, ElmerioTextView elmerioTextView) {
        super(obj, view, 0);
        this.ratingIcon = elmerioIcons;
        this.thumbIcon = appCompatImageView;
        this.contentLayout = constraintLayout;
        this.titleText = elmerioTextView;
    }
}
