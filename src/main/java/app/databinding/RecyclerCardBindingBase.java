/*
 * Base binding for a card with a title, a list and an action button. It keeps the three views a
 * subclass passes in plus a language words field. A static inflate builds an instance from a
 * layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class RecyclerCardBindingBase extends androidx.databinding.ViewDataBinding {
  public static final int unsetId = 0;

  /**
   * Not assigned anywhere in this class, so it starts null.
   */
  public LanguageWords mLanguageWords;
  @NonNull public final ElmerioButtonView actionButton;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final ElmerioTextView titleView;

  public RecyclerCardBindingBase(Object bindingComponent, View root,
      ElmerioButtonView actionButton, RecyclerView recyclerView, ElmerioTextView titleView) {
    super(bindingComponent, root, 0);
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

    /**
     * Inflates sheet_fragment_upload_image, which FileUploadBinding binds.
     */
    public static RecyclerCardBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil looks up the generated binding for that layout, and its generic result
        // is cast to this type on return.
        return DataBindingUtil.inflate(inflater, R.layout.sheet_fragment_upload_image, root, attachToRoot);
    }
}
