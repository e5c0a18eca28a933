/*
 * Holds the one text view of the section_logout layout, whose concrete binding DataBindingUtil
 * returns from the static inflate.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class SingleTextBinding extends ViewDataBinding {

    public static final int ZERO;

    public final ElmerioTextView textView;

    static {
        ZERO = 0;
    }

    public SingleTextBinding(Object obj, View view, ElmerioTextView elmerioTextView) {
        // A count of 0 means no observable fields are tracked for this binding.
        super(obj, view, 0);
        this.textView = elmerioTextView;
    }

    public static SingleTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elmerio.aloyayri.R.layout.section_logout, root, attachToRoot);
    }
}
