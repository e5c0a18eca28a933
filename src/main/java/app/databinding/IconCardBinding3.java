/*
 * Abstract binding for a card made of a ShapeableImageView, a plain text view and two
 * text-with-icon views, which the constructor stores as given.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class IconCardBinding3 extends androidx.databinding.ViewDataBinding {
    public static final int noId = 0;

    public final ShapeableImageView imageView;

    public final ElmerioTextWithIconView iconTitle;

    public final ElmerioTextView textView;

    public final ElmerioTextWithIconView iconSubtitle;
    /**
     * iconTitle and iconSubtitle share a type, so swapping them at a call site compiles but shows
     * each one in the other's place.
     */
    public IconCardBinding3(Object buff, View root, ShapeableImageView imageView, ElmerioTextWithIconView iconTitle, ElmerioTextView textView, ElmerioTextWithIconView iconSubtitle) {
        super(buff, root, noId);
        this.imageView = imageView;
        this.iconTitle = iconTitle;
        this.textView = textView;
        this.iconSubtitle = iconSubtitle;
    }
}
