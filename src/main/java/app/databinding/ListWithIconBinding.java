/*
 * Holds a linear container, a list and an icon-with-text view that a concrete subclass passes in;
 * there is no inflate helper or binding logic here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class ListWithIconBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final LinearLayoutCompat layout;
    public final RecyclerView recyclerView;
    public final ElmerioTextWithIconView iconText;

    public ListWithIconBinding(Object _bindingComponent, View _root
            , LinearLayoutCompat layoutCompat, RecyclerView recyclerView, ElmerioTextWithIconView iconText) {
        super(_bindingComponent, _root, 0);
        // The layoutCompat argument is kept under the field name layout.
        this.layout = layoutCompat;
        this.recyclerView = recyclerView;
        this.iconText = iconText;
    }

}
