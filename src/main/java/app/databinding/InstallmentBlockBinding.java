/*
 * Declares the image and auto-sizing text views plus an installment variable for a binding
 * subclass; the constructor only stores the views and passes zero observed fields to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.elmerio.models.ProductDetails;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;

public abstract class InstallmentBlockBinding extends ViewDataBinding {

    public final AppCompatImageView image;

    public final ElmerioAutoTextSizeView text;

    public ProductDetails.ServicesBlocks.Installment installment;

    public InstallmentBlockBinding(Object _bindingComponent, View _root, AppCompatImageView image, ElmerioAutoTextSizeView text) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.text = text;
    }
}
