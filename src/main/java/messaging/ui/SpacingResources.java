/*
 * Reads two vertical spacing sizes in pixels once, at construction, and maps a list item to a
 * spacing type.
 */
package messaging.ui;

import android.content.res.Resources;

import com.elmerio.aloyayri.R;

public final class SpacingResources {

    public final int verticalSpacingDefault;
    public final int verticalSpacingGroup;

    public SpacingResources(Resources resources) {
        this.verticalSpacingDefault =
                resources.getDimensionPixelSize(R.dimen.zui_cell_vertical_spacing_default);
        this.verticalSpacingGroup =
                resources.getDimensionPixelSize(R.dimen.zui_cell_vertical_spacing_group);
    }

    /**
     * Any yp.d0_2, DefaultItem included, gives 2. Every other item gives 3, and so does null,
     * because instanceof is false for null.
     */
    public static int spacingTypeOf(yp.e0_2 item) {
        if (item instanceof yp.d0_2) {
            return SPACING_TYPE_USER_RESPONSE;
        }
        return SPACING_TYPE_APPUSER_MESSAGE;
    }

    private final static int SPACING_TYPE_USER_RESPONSE = 2;
    private final static int SPACING_TYPE_APPUSER_MESSAGE = 3;
}
