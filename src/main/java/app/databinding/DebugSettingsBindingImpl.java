/*
 * Concrete binding for the debug settings layout. The constructor takes the two buttons by id and
 * the three inputs from tagged slots. The first executeBindings pass gives each input the same
 * light_border background. Nothing else is bound, so that pass repeats only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioEditText;

import app.databinding.adapters.BindingAdapters;

public final class DebugSettingsBindingImpl extends DebugSettingsBindingBase  {

    /**
     * Only the buttons, in slots 4 and 5, are looked up by id; slots 1 to 3 hold the inputs and
     * slot 0 the root, six slots in all.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.btn_select_base_url, 4);
        viewIdIndex.put(R.id.btn_clear_cache, 5);
    }

    public DebugSettingsBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, viewIdIndex));
    }
    private DebugSettingsBindingImpl(View root, Object[] bindings) {
        // The inputs are passed as first, second and third from slots 1, 3 and 2, in that order.
        super(null, root
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[4]
            , (ElmerioEditText) bindings[1]
            , (ElmerioEditText) bindings[3]
            , (ElmerioEditText) bindings[2]
            );
        // These tags were needed only so mapBindings could locate the views.
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll()
 {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports work outstanding whenever any dirty bit is set; a finished executeBindings
        // leaves it false.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three calls share one guard because bit 0x1 is the only flag this binding uses.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setBackground(this.firstInput, androidx.databinding.ViewDataBinding.getColorFromResource(this.firstInput, R.color.light_border), (float)0f, (int)0, (float)8f, (float)0f, (float)0f, (float)0f, (float)0f, (int)0);
            BindingAdapters.setBackground(this.secondInput, androidx.databinding.ViewDataBinding.getColorFromResource(this.secondInput, R.color.light_border), (float)0f, (int)0, (float)8f, (float)0f, (float)0f, (float)0f, (float)0f, (int)0);
            BindingAdapters.setBackground(this.thirdInput, androidx.databinding.ViewDataBinding.getColorFromResource(this.thirdInput, R.color.light_border), (float)0f, (int)0, (float)8f, (float)0f, (float)0f, (float)0f, (float)0f, (int)0);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
