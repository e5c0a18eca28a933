/*
 * Abstract binding for a layout whose only referenced view is a FrameLayout. It is inflated from
 * R.layout.sheet_fragment_product_details_digital_cards through DataBindingUtil, which returns the
 * subclass registered for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.aloyayri.R;

public abstract class FrameLayoutBinding extends androidx.databinding.ViewDataBinding {

    public static final int flagNone = 0;

    public FrameLayoutBinding(Object bindingComponent, View root
        , android.widget.FrameLayout frameLayout
        ) {
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
    }

    /**
     * In FrameLayoutOnlyBinding this is slot 0 of the mapped views, which is the root view itself.
     */
    public final android.widget.FrameLayout frameLayout;

    public static FrameLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.sheet_fragment_product_details_digital_cards, root, attachToRoot);
    }

}
