/*
 * Base binding for a card layout with a title, subtitle, footer text and one action button. A
 * subclass passes in the root and the four views it has already found, and the base keeps them as
 * final fields for callers to reach.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import androidx.annotation.NonNull;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ActionCardBindingBase extends androidx.databinding.ViewDataBinding {
  public static final int unsetId = 0;

  /**
   * Language texts for the card; the base never assigns it, so it starts null.
   */
  public LanguageWords mLanguageWords;
  @NonNull public final ElmerioButtonView actionButton;
  @NonNull public final ElmerioTextView footerView;
  @NonNull public final ElmerioTextView subtitleView;
  @NonNull public final ElmerioTextView titleView;

  public ActionCardBindingBase(View root, ElmerioButtonView actionButton, ElmerioTextView footerView,
      ElmerioTextView subtitleView, ElmerioTextView titleView, Object bindingComponent) {
    super(bindingComponent, root, 0);
    this.actionButton = actionButton;
    this.footerView = footerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

    /**
     * Asks DataBindingUtil to inflate sheet_fragment_report_comment; the library's generic result
     * is cast to this type when it is returned.
     */
    public static ActionCardBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.sheet_fragment_report_comment, root, attachToRoot);
    }
}
