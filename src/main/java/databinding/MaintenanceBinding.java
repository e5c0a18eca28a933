package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of view_maintenance; the layout has no views the code reads.
 */
public final class MaintenanceBinding implements ViewBinding {
    public final View root;

    private MaintenanceBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static MaintenanceBinding bind(View view) {
        return new MaintenanceBinding(view);
    }
}
