/*
 * Holds an avatar image plus title and subtitle texts for a header, stored in final fields by the
 * constructor. The 0 passed to ViewDataBinding means no local fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final ShapeableImageView avatarImage;
   public final ElmerioTextView titleText;
   public final ElmerioTextView subtitleText;

   public ProfileHeaderBinding2(Object component, View root, ShapeableImageView avatarImage, ElmerioTextView titleText, ElmerioTextView subtitleText) {
      super(component, root, 0);
      this.avatarImage = avatarImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }
}
