/*
 * Binds the fragment_map layout: a holder for an autocomplete fragment, a map view and a confirm
 * button inside a LinearLayoutCompat. Construction maps four slots, passes the three id-matched
 * views to the base class, tags the root with the binding and marks it dirty. No variables are
 * accepted, and a binding pass only clears the flags.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.maps.MapView;
import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioButtonView;

public final class MapPickerBinding extends MapBaseBinding {


    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.holder_autocomplete_fragment, 1);
        sViewsWithIds.put(R.id.map_view, 2);
        sViewsWithIds.put(R.id.tv_confirm_location, 3);
    }

    public long mDirtyFlags = -1L;

    public MapPickerBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    public static MapPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated with attachToRoot false so the binding wraps the view before it joins the
        // parent. When attachToRoot is true the view is added afterwards, which needs a non-null
        // root.
        View view = inflater.inflate(R.layout.fragment_map, root, false);
        if (attachToRoot) root.addView(view);
        return new MapPickerBinding(view);
    }

    private MapPickerBinding(View view, Object[] bindings) {
        super(null, view, (FrameLayout) bindings[1], (MapView) bindings[2], (ElmerioButtonView) bindings[3]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Stores the binding on the root so DataBindingUtil.getBinding can return it later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0L);
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
