/*
 * Base type for the empty-state binding, exposing a LinearLayout container, an icon and two text
 * views for title and message. Because the class is abstract, inflate always yields a concrete
 * subclass, which DataBindingUtil chooses for the view_empty_state layout.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class EmptyStateBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;
    public final LinearLayout container;
    public final ElmerioIcons icon;
    public final ElmerioTextView message;
    public final ElmerioTextView title;

    public EmptyStateBinding(Object obj, View view, LinearLayout linearLayout, ElmerioIcons elmerioIcons, ElmerioTextView elmerioTextView, ElmerioTextView elmerioTextView2) {
        // Zero observable local fields are reserved in the base binding.
        super(obj, view, 0);
        this.container = linearLayout;
        this.icon = elmerioIcons;
        this.message = elmerioTextView;
        this.title = elmerioTextView2;
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return DataBindingUtil.inflate(inflater, R.layout.view_empty_state, root, attachToRoot);
    }
}
