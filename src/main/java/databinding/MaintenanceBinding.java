/*
 * A hand-written view binding for the maintenance screen. bind looks up five child views by id and
 * stores them together with the root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elmerio.aloyayri.R;

/**
 * Binding of view_maintenance: the store logo, the maintenance picture, title, message and the
 * social button.
 */
public final class MaintenanceBinding implements ViewBinding {
    /**
     * The same view that getRoot returns, also open as a public field.
     */
    public final View root;
    public final ImageView logoImage;
    public final ImageView maintenanceImage;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView socialButton;

    /**
     * Private, so bind is the only way to create the binding.
     */
    private MaintenanceBinding(View root, ImageView logoImage, ImageView maintenanceImage, TextView titleText,
            TextView messageText, TextView socialButton) {
        this.root = root;
        this.logoImage = logoImage;
        this.maintenanceImage = maintenanceImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.socialButton = socialButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static MaintenanceBinding bind(View view) {
        // findViewById returns null for an id it can't find, and bind does not check, so a layout
        // without one of these views gives a null field instead of an error.
        return new MaintenanceBinding(view, view.findViewById(R.id.logo_image), view.findViewById(R.id.maintenance_image),
                view.findViewById(R.id.title_text), view.findViewById(R.id.message_text),
                view.findViewById(R.id.social_button));
    }
}
