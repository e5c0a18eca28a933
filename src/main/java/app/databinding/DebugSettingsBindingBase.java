/*
 * Base binding for a debug settings screen with three text inputs and two buttons, one for
 * clearing a cache and one for choosing a base URL. It only keeps the five views a subclass passes
 * in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.elmerio.views.widgets.ElmerioEditText;

public abstract class DebugSettingsBindingBase extends androidx.databinding.ViewDataBinding {
  @NonNull public final MaterialButton btnClearCache;
  @NonNull public final MaterialButton btnSelectBaseUrl;
  @NonNull public final ElmerioEditText firstInput;
  @NonNull public final ElmerioEditText secondInput;
  @NonNull public final ElmerioEditText thirdInput;

  public DebugSettingsBindingBase(Object bindingComponent, View root,
      MaterialButton btnClearCache, MaterialButton btnSelectBaseUrl, ElmerioEditText firstInput,
      ElmerioEditText secondInput, ElmerioEditText thirdInput) {
    // A local field count of 0 means the library observes no fields on this binding.
    super(bindingComponent, root, 0);
    this.btnClearCache = btnClearCache;
    this.btnSelectBaseUrl = btnSelectBaseUrl;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
  }
}
