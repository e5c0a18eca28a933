/*
 * Abstract base that holds twenty-two views of a product cell, from the image and price texts to a
 * quantity control and a tag view, for subclasses to supply. Its constructor only stores each
 * argument in the matching final field, and there is no binding logic here. inflate builds the
 * cell_cart layout with no parent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.TagView;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class ProductDetailsBaseBinding extends ViewDataBinding {

    public static final int defaultFlags = 0;
    /**
     * All view fields are final and set once in the constructor, so no view can be swapped after
     * construction.
     */
    public final ElmerioTextView codeView;
    public final ElmerioTextView discountView;
    public final View divider;
    public final ShapeableImageView image;
    public final ElmerioTextView nameView;
    public final ElmerioTextView oldPriceView;
    public final ElmerioTextView priceView;
    public final QuantityItemView quantityView;
    public final RecyclerView recyclerView;
    public final ElmerioTextView salePriceView;
    public final ElmerioAutoTextSizeView sizeView;
    public final ElmerioTextView statusView;
    public final TagView tagView;
    /**
     * Field declaration order differs from the constructor's parameter order; callers must follow
     * the parameter order.
     */
    public final ElmerioIcons icons;
    public final ConstraintLayout layout;
    public final LinearLayout linearLayout;
    public final ConstraintLayout layout1;
    public final ConstraintLayout layout2;
    public final ElmerioAutoTextSizeView sizeView2;
    public final ElmerioAutoTextSizeView sizeView3;
    public final ElmerioTextWithIconView iconView;
    public final ElmerioTextWithIconView iconView2;

    /**
     * The parameter order is what subclasses pass their binding slots into; reordering it silently
     * misassigns views of the same type, such as the several ElmerioTextView fields.
     */
    public ProductDetailsBaseBinding(Object bindingComponent, View root, ElmerioIcons icons, ConstraintLayout layout, LinearLayout linearLayout, ShapeableImageView image, View divider, ConstraintLayout layout1, ConstraintLayout layout2, QuantityItemView quantityView, RecyclerView recyclerView, TagView tagView, ElmerioTextView nameView, ElmerioTextWithIconView iconView, ElmerioTextView oldPriceView, ElmerioTextView priceView, ElmerioTextView codeView, ElmerioTextView salePriceView, ElmerioAutoTextSizeView sizeView, ElmerioTextWithIconView iconView2, ElmerioTextView discountView, ElmerioAutoTextSizeView sizeView2, ElmerioTextView statusView, ElmerioAutoTextSizeView sizeView3) {
        // Zero local fields, so this base observes nothing and never flags a rebind on its own.
        super(bindingComponent, root, 0);
        // Each parameter is stored as given; a null argument leaves that field null, with no
        // check.
        this.icons = icons;
        this.layout = layout;
        this.linearLayout = linearLayout;
        this.image = image;
        this.divider = divider;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.quantityView = quantityView;
        this.recyclerView = recyclerView;
        this.tagView = tagView;
        this.nameView = nameView;
        this.iconView = iconView;
        this.oldPriceView = oldPriceView;
        this.priceView = priceView;
        this.codeView = codeView;
        this.salePriceView = salePriceView;
        this.sizeView = sizeView;
        this.iconView2 = iconView2;
        this.discountView = discountView;
        this.sizeView2 = sizeView2;
        this.statusView = statusView;
        this.sizeView3 = sizeView3;
    }

    /**
     * With a null parent and attachToRoot false, the cell_cart view comes back unattached, and its
     * root layout_ attributes are not turned into LayoutParams.
     */
    public static ProductDetailsBaseBinding inflate(android.view.LayoutInflater inflater) {
        // The layout's binding class must extend this type, or the implicit cast throws
        // ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elmerio.aloyayri.R.layout.cell_cart, null, false);
    }
}
