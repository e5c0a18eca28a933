/*
 * Abstract data-binding base that keeps a container, a map view and an action button, all fixed at
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.MapView;
import com.elmerio.views.widgets.ElmerioButtonView;

public abstract class MapBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ElmerioButtonView actionButton;
    public final FrameLayout container;
    public final MapView mapView;

    /**
     * Zero observed local fields are passed up, so nothing is tracked for change callbacks.
     */
    public static final int DEFAULT_FLAG;

    static{
        DEFAULT_FLAG = 0;
    }
    public MapBaseBinding(Object bindingComponent, View root, FrameLayout container, MapView mapView, ElmerioButtonView actionButton) {
        super(bindingComponent, root, DEFAULT_FLAG);
                this.container = container;
    this.mapView = mapView;
    this.actionButton = actionButton;
    }

}
