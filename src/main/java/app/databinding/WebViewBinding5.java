/*
 * Binds a layout with a single web view, which mapBindings returns in its only slot and which goes
 * to the base class. The constructor clears that view's tag, stores the binding on the root and
 * marks it dirty. Binding passes only clear the flag, since no variables are accepted.
 */
package app.databinding;

import android.view.View;

import com.elmerio.aloyayri.R;
import com.elmerio.views.ElmerioWebView;

public final class WebViewBinding5 extends WebViewBaseBinding {
  public long mDirtyFlags = -1L;


  public WebViewBinding5(final View view) {
    super(null, view, (ElmerioWebView) androidx.databinding.ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
    this.webView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
    
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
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
