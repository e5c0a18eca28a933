/*
 * Concrete binding for the view_brand_info layout. It maps the banner, logo and description views
 * by id, exposes them through the superclass fields, and tags the root so the binding can be found
 * from it. No data is bound, so executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class BrandHeaderBindingImpl extends BrandHeaderBinding {

    /**
     * The ids take slots 1 to 3 and slot 0 receives the root ConstraintLayout, which gives the
     * array size of 4 used in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_brand_banner, 1);
        sViewsWithIds.put(R.id.iv_brand_logo, 2);
        sViewsWithIds.put(R.id.tv_brand_description, 3);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1.
     */
    public long mDirtyFlags = -1L;

    public BrandHeaderBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    /**
     * Inflates without attaching and adds the view itself when attachToRoot is true, so root must
     * be non-null in that case. The binding is built directly rather than through DataBindingUtil.
     */
    public static BrandHeaderBindingImpl inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.view_brand_info, root, false);
        if (attachToRoot) root.addView(view);
        return new BrandHeaderBindingImpl(view);
    }

    private BrandHeaderBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageView)bindings[1], (ImageView)bindings[2]
            , (ElmerioTextView)bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
}
