/*
 * Base binding for a layout with two text views, kept as final fields. A static inflate builds the
 * binding for the cell_attachment layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import com.elmerio.aloyayri.R;

public abstract class AbstractTextPairBinding extends androidx.databinding.ViewDataBinding {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public AbstractTextPairBinding(Object _bindingComponent, View _root
        , com.elmerio.views.widgets.ElmerioTextView firstText
        , com.elmerio.views.widgets.ElmerioTextView secondText
    ) {
        // Zero observable fields, so the base class has no objects to watch.
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
    public final com.elmerio.views.widgets.ElmerioTextView firstText;
    public final com.elmerio.views.widgets.ElmerioTextView secondText;

    /**
     * Inflates cell_attachment, which AttachmentBinding binds.
     */
    public static AbstractTextPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned binding is cast to this type, so the layout must bind to a subclass or a
        // ClassCastException follows.
        return DataBindingUtil.inflate(inflater, R.layout.cell_attachment, root, attachToRoot);
    }
}
