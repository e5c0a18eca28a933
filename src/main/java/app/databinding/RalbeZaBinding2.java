/*
 * Binds the store host layout: toolbar, action icons, a CategoriesAndSearchView, a fragment
 * container, bottom navigation, and two ViewStubs wrapped in ViewStubProxy objects. The
 * constructor resolves 19 slots, passes the typed views and both proxies to the superclass, links
 * the proxies back to this binding and schedules a first pass. executeBindings paints the title
 * background when bit 0x1 is set, then pushes pending bindings into any layouts already inflated
 * from the stubs. inflate builds the view without attaching it and adds it itself when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.elmerio.aloyayri.R;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.databinding.adapters.BindingAdapters;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elmerio.features.ralbeZaFragment.views.CategoriesAndSearchView;
import com.elmerio.features.ralbeZaFragment.views.CustomBackgroundBottomTabsView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class RalbeZaBinding2 extends RalbeZaBinding {

  /**
   * View IDs fill slots 2 to 18; slot 0 (root) and slot 1 (titleText) come from layout tags.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.main_view, 2);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.toolbar_container, 3);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.toolbar, 4);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.tv_tile, 5);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.iv_logo, 6);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.btn_search, 7);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.btn_notifications, 8);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.btn_share, 9);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.btn_download, 10);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.categories_and_search_view, 11);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.app_ads_container, 12);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.vs_app_ads, 13);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.nav_host_store, 14);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.bg_bottom_navigation, 15);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.bottom_navigation, 16);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.btn_zendesk, 17);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.vs_maintenance, 18);
  }

  public long dirtyFlags = -1L;

  public RalbeZaBinding2(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 19, null, viewIdIndexes));
  }

  public static RalbeZaBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflated with attachToRoot false so the new view itself is returned; with true,
    // LayoutInflater would return root instead.
    View view = inflater.inflate(R.layout.fragment_host_store, root, false);
    // With attachToRoot true, root must be non-null, or addView throws a NullPointerException.
    if (attachToRoot) root.addView(view);
    // Goes through the public constructor, which maps the views and schedules the first pass.
    return new RalbeZaBinding2(view);
  }

  private RalbeZaBinding2(View root, Object[] bindings) {
    super(null, root, (CustomBackgroundBottomTabsView) bindings[15], (BottomNavigationView) bindings[16],
        (ElmerioIcons) bindings[10], (ElmerioIcons) bindings[8], (ElmerioIcons) bindings[7], (ElmerioIcons) bindings[9],
        (ElmerioIcons) bindings[17], (CategoriesAndSearchView) bindings[11], (AppCompatImageView) bindings[6],
        (ConstraintLayout) bindings[2], (Toolbar) bindings[4], (ConstraintLayout) bindings[3],
        (ElmerioTextView) bindings[1], (ElmerioTextView) bindings[5],
        new androidx.databinding.ViewStubProxy((ViewStub) bindings[13]),
        new androidx.databinding.ViewStubProxy((ViewStub) bindings[18]));
    // views without a field of their own; only their types are checked
    FrameLayout appAdsContainer = (FrameLayout) bindings[12];
    FragmentContainerView navRalbeZa = (FragmentContainerView) bindings[14];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    // Registering this binding lets the proxy create a binding for the stub's layout when it
    // inflates; until then getBinding returns null.
    startIcon.setContainingBinding(this);
    endIcon.setContainingBinding(this);
    root.setTag(com.elmerio.aloyayri.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with bit 0x1, the only bit the styling block tests.
        dirtyFlags = 0x1L;
    }
    requestRebind();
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
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Only the title styling depends on the flags; the stub rebinds below run on every pass,
      // flagged or not.
      BindingAdapters.setBackground(this.titleText, androidx.databinding.ViewDataBinding.getColorFromResource(this.titleText, com.elmerio.aloyayri.R.color.light_border), 0.0f, 0, 160.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
    }
    // rebind the layouts inflated from the view stubs
    Object startBinding = startIcon.getBinding();
    // Null means that stub has not been inflated yet, so there is nothing to refresh.
    if (startBinding != null) {
      ((androidx.databinding.ViewDataBinding) startBinding).executePendingBindings();
    }
    Object endBinding = endIcon.getBinding();
    if (endBinding != null) {
      ((androidx.databinding.ViewDataBinding) endBinding).executePendingBindings();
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
