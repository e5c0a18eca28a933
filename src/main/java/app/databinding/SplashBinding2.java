/*
 * Binds a splash layout with an image, a Lottie animation and two included layouts, view_debug and
 * view_app_preview, under a ConstraintLayout root. Most work is delegated. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's flag and then on both included
 * bindings, so the included bindings rebind whenever this one does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.aloyayri.R;

public final class SplashBinding2 extends AnimatedEmptyBinding {
    /**
     * Describes the includes: both sit inside the view at slot 0 and take slots 1 and 2.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The size 5 matches the slot count passed to mapBindings.
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        // Names, slots and layout ids line up by position: view_debug at slot 1 and
        // view_app_preview at slot 2.
        includedLayouts.setIncludes(0, new String[]{"view_debug", "view_app_preview"}, new int[]{1, 2}, new int[]{R.layout.view_debug, R.layout.view_app_preview});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.iv_splash, 3);
        viewsWithIds.put(R.id.lottie, 4);
    }

    public SplashBinding2(View root) {
        // Passes sIncludes so the two included layouts come back as bindings in their slots rather
        // than as plain views.
        this(root, ViewDataBinding.mapBindings(null, root, 5, sIncludes, sViewsWithIds));
    }

    private SplashBinding2(View root, Object[] bindings) {
        // Slot 2 is cast to TextBinding and slot 1 to DebugSettingsBindingBase, matching
        // view_app_preview and view_debug.
        super(null, root, (TextBinding) bindings[2], (DebugSettingsBindingBase) bindings[1], (AppCompatImageView) bindings[3], (LottieAnimationView) bindings[4], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1;
        // Included layouts report changes back to this binding.
        ViewDataBinding contentBinding = this.toolbarContent;
        if (contentBinding != null) {
            setContainedBinding(contentBinding);
        }
        ViewDataBinding actionsBinding = this.toolbarActions;
        if (actionsBinding != null) {
            setContainedBinding(actionsBinding);
        }
        this.container.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // executeBindings only clears this bit; the included bindings do the actual work.
            this.mDirtyFlags = 4L;
        }
        // Also marks both included bindings dirty, so a full invalidate reaches them too.
        this.toolbarActions.invalidateAll();
        this.toolbarContent.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; returns true if either included binding still has
        // pending work.
        return this.toolbarActions.hasPendingBindings() || this.toolbarContent.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the included bindings' pending work in the same pass as this one.
        executeBindingsOn(this.toolbarActions);
        executeBindingsOn(this.toolbarContent);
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
