/*
 * Abstract binding for the special-price sheet: an action button and secondary, price and message
 * text views, plus a public LanguageWords field for their labels.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class WarningDialogBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int noId = 0;

    public final ElmerioButtonView actionButton;

    public final ElmerioTextView secondaryText;

    public final ElmerioTextView priceText;

    public final ElmerioTextView messageText;
    /**
     * This is a plain field with no setter, so assigning it marks nothing dirty and new words show
     * only after a later rebind.
     */
    public LanguageWords words;
    /**
     * Unlike the sibling bases, the root comes first and the binding component last, with the
     * views in button, secondary, price, message order.
     */
    public WarningDialogBinding2(View root, ElmerioButtonView actionButton, ElmerioTextView secondaryText, ElmerioTextView priceText, ElmerioTextView messageText, Object buff) {
        super(buff, root, noId);
        this.actionButton = actionButton;
        this.secondaryText = secondaryText;
        this.priceText = priceText;
        this.messageText = messageText;
    }

    /**
     * Inflates sheet_fragment_special_price, which WarningDialogImplBinding binds.
     */
    public static WarningDialogBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.sheet_fragment_special_price, root, attachToRoot);
    }
}
