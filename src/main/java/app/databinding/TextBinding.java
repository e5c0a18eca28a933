/*
 * Smallest binding in the set: one ElmerioTextView, assigned in the constructor, with 0 observable
 * fields and no variables.
 */
package app.databinding;

import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class TextBinding extends androidx.databinding.ViewDataBinding {

    public final ElmerioTextView textView;

    public TextBinding(Object obj, View view, ElmerioTextView elmerioTextView) {
        super(obj, view, 0);
        this.textView = elmerioTextView;
    }
}
