package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Holds a single text view.
 */
public abstract class TextBinding extends ViewDataBinding {

    public final ElmerioTextView textView;

    public TextBinding(Object obj, View view, ElmerioTextView elmerioTextView) {
        super(obj, view, 0);
        this.textView = elmerioTextView;
    }
}
