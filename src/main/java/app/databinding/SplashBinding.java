/*
 * Binds a splash screen layout. It resolves the splash image, logo, guideline and permission
 * button, keeps only the button through the parent binding, and registers on the root. Nothing is
 * bound from data, so a rebind just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class SplashBinding extends TextBinding {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        VIEW_INDEXES.put(R.id.iv_splash, 1);
        VIEW_INDEXES.put(R.id.elmerio_logo, 2);
        VIEW_INDEXES.put(R.id.guide_line_75, 3);
        VIEW_INDEXES.put(R.id.btn_request_permission, 4);
    }

    public long dirtyFlags = -1;


    public SplashBinding(View root) {
        // Five slots: the root at 0, found by its tag, and the other four found by id from
        // VIEW_INDEXES.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, VIEW_INDEXES));
    }

    private SplashBinding(View root, Object[] bindings) {
        super(null, root, ((ElmerioTextView) bindings[4]));
        // These three views are cast only so that a type mismatch fails at once; they are not kept
        // afterwards.
        Guideline guideLine75 = (Guideline) bindings[3];
        AppCompatImageView ivSplash = (AppCompatImageView) bindings[1];
        AppCompatImageView elmerioLogo = (AppCompatImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // With no expressions, clearing the flag is the whole pass, and after it
        // hasPendingBindings returns false.
        synchronized (this) {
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
