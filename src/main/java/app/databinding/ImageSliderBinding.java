/*
 * Binds the image zoom screen: it locates the image list, pager indicator and close button through
 * mapBindings and passes them to the base class. It binds no variables, so executeBindings only
 * clears the dirty flags that invalidateAll set to 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioIcons;

public final class ImageSliderBinding extends PagerBinding {

    // Views with ids, keyed to their slot in the bindings array
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.rv_images, 1);
        viewIds.put(R.id.pager_indicator, 2);
        viewIds.put(R.id.btn_close, 3);
    }

    public ImageSliderBinding(final View _root) {
        // Slot 0 is the root ConstraintLayout, and the ids above fill slots 1 to 3.
        this(_root, ViewDataBinding.mapBindings(null, _root, 4, null, viewIds));
    }

    private ImageSliderBinding(final View _root, final Object[] bindings) {
        // The base constructor takes the close button, indicator and list in that order, the
        // reverse of their slot numbers.
        super(null, _root, (ElmerioIcons) bindings[3], (PagerIndicator) bindings[2], (RecyclerView) bindings[1]);
        final ConstraintLayout binding_3 = (ConstraintLayout) bindings[0];

        binding_3.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Inflates activity_images_zoom. */
    public static ImageSliderBinding inflate(LayoutInflater inflater) {
        // With no parent, no layout params are generated for the root element, so the caller
        // decides how to attach the view. The constructor is called directly rather than through
        // DataBindingUtil.
        return new ImageSliderBinding(inflater.inflate(R.layout.activity_images_zoom, null, false));
    }
}
