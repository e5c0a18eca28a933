/*
 * Holds final references to the cart row's views: the quantity container, product image, quantity
 * control and four text views. Subclasses locate these views and pass them up; the zero given to
 * the superclass means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class CartItemBinding2 extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout containerQuantity;
    public final ShapeableImageView productImage;
    public final QuantityItemView quantityView;
    /**
     * The four ElmerioTextView parameters share one type, so only their position tells
     * previousPrice, productName, productPrice and quantityText apart.
     */
    public final ElmerioTextView previousPrice;
    public final ElmerioTextView productName;
    public final ElmerioTextView productPrice;
    public final ElmerioTextView quantityText;

    public CartItemBinding2(Object _bindingComponent, View _root, ConstraintLayout containerQuantity, ShapeableImageView productImage, QuantityItemView quantityView, ElmerioTextView previousPrice, ElmerioTextView productName, ElmerioTextView productPrice, ElmerioTextView quantityText) {
        super(_bindingComponent, _root, 0);
        this.containerQuantity= containerQuantity;
        this.productImage= productImage;
        this.quantityView= quantityView;
        this.previousPrice= previousPrice;
        this.productName= productName;
        this.productPrice= productPrice;
        this.quantityText= quantityText;
    }

}
