/*
 * Holds a root layout and three text views (title, subtitle and value) for a simple text row.
 * Subclasses pass them in.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class AbstractTextBinding extends ViewDataBinding {

    public static final int compileVersion = 0;
    public final ConstraintLayout rootLayout;
    public final ElmerioTextView valueText;
    public final ElmerioTextView subtitleText;
    public final ElmerioTextView titleText;

    /**
     * The title view comes first and the root layout second. The remaining two become subtitle and
     * value, in that order.
     */
    public AbstractTextBinding(Object obj, View view, ElmerioTextView elmerioTextView, ConstraintLayout constraintLayout, ElmerioTextView elmerioTextView2, ElmerioTextView elmerioTextView3) {
        super(obj, view, 0);
        this.titleText = elmerioTextView;
        this.rootLayout = constraintLayout;
        this.subtitleText = elmerioTextView2;
        this.valueText = elmerioTextView3;
    }
}
