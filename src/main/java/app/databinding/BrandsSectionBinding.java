/*
 * Binds the famous-brands section layout to a root layout, a title text view and a brands
 * RecyclerView held by the superclass. No values are written to views: executeBindings only clears
 * the single 0x1 flag that invalidateAll sets, so hasPendingBindings turns false after the first
 * pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class BrandsSectionBinding extends AbstractRecyclerBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_section_title, 1);
        sViewsWithIds.put(R.id.rv_brands, 2);
    }

    public long dirtyFlags = -1;


    public BrandsSectionBinding(View root) {
        // Slot count 3 covers bindings[0] to bindings[2]; only slot 0, the root layout, lacks an
        // id entry, and it is the view whose tag gets cleared.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    public static BrandsSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attach false returns the new view itself rather than the parent while
        // root still supplies layout params; attachToRoot true needs a non-null root for addView.
        View view = inflater.inflate(R.layout.section_custom_categories_famous_brands, root, false);
        if (attachToRoot) root.addView(view);
        return new BrandsSectionBinding(view);
    }

    private BrandsSectionBinding(View _root, Object[] bindings) {
        super(null, _root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (ElmerioTextView) bindings[1]);
        this.rootLayout.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        // Nothing is read from the mask, so the pass only resets it to 0, which is the value
        // hasPendingBindings checks for.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
