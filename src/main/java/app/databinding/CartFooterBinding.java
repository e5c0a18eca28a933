/*
 * Declares the view references of a cart total footer (add-to-cart button, totals and coupon
 * controls) and a LanguageWords field that supplies its localized labels. The constructor stores
 * the views it is given, by position. inflate hands the view_cart_total_horizontal layout to
 * DataBindingUtil, and the subclass reads languageWords when it rebinds.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import androidx.databinding.ViewDataBinding;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class CartFooterBinding extends ViewDataBinding {

    /**
     * Plain mutable field with no setter or observer. Assigning it alone does not refresh the
     * labels; a rebind such as one from invalidateAll in the subclass has to follow.
     */
    public LanguageWords languageWords;

    public final ElmerioButtonView addCartButton;
    public final ElmerioTextView cartTotalView;
    public final ElmerioTextWithIconView deleteCouponView;
    public final ElmerioTextView finalTotalView;
    public final ElmerioTextView getCouponView;
    public final ElmerioTextWithIconView haveCouponView;

    /**
     * The two ElmerioTextWithIconView and three ElmerioTextView arguments share types, so only
     * their position decides which field each one fills. A swapped argument still compiles.
     */
    public CartFooterBinding(Object obj, View rootView, ElmerioButtonView elmerioButtonView, ElmerioTextView elmerioTextView, ElmerioTextWithIconView elmerioTextWithIconView, ElmerioTextView elmerioTextView2, ElmerioTextView elmerioTextView3, ElmerioTextWithIconView elmerioTextWithIconView2) {
        super(obj, rootView, 0);

        this.addCartButton = elmerioButtonView;
        this.cartTotalView = elmerioTextView;
        this.deleteCouponView = elmerioTextWithIconView;
        this.finalTotalView = elmerioTextView2;
        this.getCouponView = elmerioTextView3;
        this.haveCouponView = elmerioTextWithIconView2;
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * When attachToRoot is true the inflated root is also added to root.
     */
    public static CartFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_cart_total_horizontal, root, attachToRoot);
    }
}
