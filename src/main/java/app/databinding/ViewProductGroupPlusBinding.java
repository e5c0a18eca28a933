/*
 * Binds the product-group "plus" layout by hand: bind finds the label in an inflated view and
 * wraps it with the root. The root is used twice, once as rootView and once as mainView, so both
 * fields always hold the same ConstraintLayout.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * View binding of view_product_group_plus: the root layout is also the main view, holding the plus label.
 */
public final class ViewProductGroupPlusBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout mainView;

    public final ElmerioTextView tvPlus;

    private ViewProductGroupPlusBinding(ConstraintLayout rootView, ConstraintLayout mainView, ElmerioTextView tvPlus) {
        this.rootView = rootView;
        this.mainView = mainView;
        this.tvPlus = tvPlus;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewProductGroupPlusBinding bind(View rootView) {
        // The passed view itself is the layout's root, so it must be a ConstraintLayout or this
        // cast throws ClassCastException.
        ConstraintLayout mainView = (ConstraintLayout) rootView;
        ElmerioTextView tvPlus = rootView.findViewById(R.id.tv_plus);
        if (tvPlus == null) {
            // A missing label fails at bind time, naming the absent id's resource name in the
            // message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_plus));
        }
        return new ViewProductGroupPlusBinding(mainView, mainView, tvPlus);
    }
}
