/*
 * Holds the views of an address card with a map: a button, a MapView, an address row with an icon,
 * a title and a subtitle. It also holds a languageWords value that the constructor leaves null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class MapAddressBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;
    public final ElmerioTextWithIconView addressView;
    public final MaterialButton button;
    public final MapView map;
    public final ElmerioTextView subtitle;
    public final ElmerioTextView title;
    public LanguageWords languageWords;

    public MapAddressBinding(final Object _bindingComponent, final View _root, final MaterialButton button, final MapView map, final ElmerioTextWithIconView addressView, final ElmerioTextView title, final ElmerioTextView subtitle) {
        // The constructor takes the button, map, address row, title and subtitle in that order.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.map = map;
        this.addressView = addressView;
        this.title = title;
        this.subtitle = subtitle;
    }
}
