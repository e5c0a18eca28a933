/*
 * Abstract binding for a row with an icon image, a title text, an icon view, an edit text and
 * their container, inflated from R.layout.cell_send_comment through DataBindingUtil. It stores the
 * views and registers zero observable fields.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

public abstract class IconEditTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int flagNone = 0;

    public IconEditTextBinding(Object bindingComponent, View root
        , com.google.android.material.imageview.ShapeableImageView iconImage
        , com.elmerio.views.widgets.ElmerioTextView titleText
        , com.elmerio.views.widgets.ElmerioIcons icons
        , com.elmerio.views.widgets.ElmerioEditText inputEdit
        , androidx.constraintlayout.widget.ConstraintLayout container
        ) {
        // Passing 0 means ViewDataBinding tracks no observable local fields for this binding.
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.icons = icons;
        this.inputEdit = inputEdit;
        this.container = container;
    }

    public final com.google.android.material.imageview.ShapeableImageView iconImage;

    public final com.elmerio.views.widgets.ElmerioTextView titleText;

    public final com.elmerio.views.widgets.ElmerioIcons icons;

    public final com.elmerio.views.widgets.ElmerioEditText inputEdit;

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public static IconEditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding registered for this layout; if attachToRoot is true,
        // the layout is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.cell_send_comment, root, attachToRoot);
    }
}
