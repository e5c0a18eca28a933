/*
 * Binds the home page layout. mapBindings finds the swipe-refresh layout, the list and two frame
 * containers by id and hands them to RefreshableListBinding2, and inflate builds the binding from
 * fragment_home_page through DataBindingUtil. A languageWords value can be stored and read back.
 * executeBindings binds nothing and only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;

public final class HomeBindingImpl extends RefreshableListBinding2 {

    public long mDirtyFlags = -1L;

    /** The words the screen passes in for its labels; null until the screen sets them. */
    public LanguageWords mLanguageWords;

    public LanguageWords getLanguageWords() {
        return mLanguageWords;
    }

    /**
     * Only stores the reference. It sets no dirty bit and requests no rebind, and executeBindings
     * does not read it.
     */
    public void setLanguageWords(LanguageWords languageWords) {
        this.mLanguageWords = languageWords;
    }

    public HomeBindingImpl(View root) {
        // Five slots, 0 to 4: the root plus the four ids in VIEW_INDEX_MAP.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, VIEW_INDEX_MAP));
    }

    private HomeBindingImpl(View root, Object[] bindings) {
        // The superclass takes the brand frame from slot 3 and the category frame from slot 4
        // first, then the list and the refresh layout. The root in slot 0 is only untagged.
        super(null, root, (FrameLayout)bindings[3],
                (FrameLayout) bindings[4],
                (RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    static {
        VIEW_INDEX_MAP.put(R.id.swipe_refresh, 1);
        VIEW_INDEX_MAP.put(R.id.rv_home_page, 2);
        VIEW_INDEX_MAP.put(R.id.brand_container, 3);
        VIEW_INDEX_MAP.put(R.id.products_category_container, 4);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Only bit 0x2 is set; any non-zero value keeps hasPendingBindings true until the
                // next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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

    /** Inflates fragment_home_page. */
    public static HomeBindingImpl inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil returns the binding registered for this layout, and the cast to
        // HomeBindingImpl succeeds only if that binding is this class.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_page, parent, attachToParent);
    }
}
