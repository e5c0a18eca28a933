/*
 * Abstract holder for a header with a banner image, a logo image and a description text.
 * Subclasses supply the views, which are stored once in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class BrandHeaderBinding extends ViewDataBinding {

    /**
     * Passed to ViewDataBinding as the count of observable local fields; zero means no fields are
     * watched for change.
     */
    public static final int bindingIndex = 0;

    public final ImageView bannerImage;
    public final ImageView logoImage;
    public final ElmerioTextView descriptionText;
    public BrandHeaderBinding(Object _bindingComponent, View _root, final ImageView bannerImage, final ImageView logoImage, final ElmerioTextView descriptionText) {
        super(_bindingComponent, _root, bindingIndex);
        this.bannerImage = bannerImage;
        this.logoImage = logoImage;
        this.descriptionText = descriptionText;
    }

}
