/*
 * Abstract binding that holds a shapeable image view and its constraint layout root, with no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageCardBinding2 extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  public final ShapeableImageView imageView;

  public final ConstraintLayout rootLayout;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ImageCardBinding2(Object _bindingComponent, View _root,
      ShapeableImageView imageView, ConstraintLayout rootLayout) {
    // Passing 0 here matches LOCAL_FIELD_COUNT, so no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }

}
