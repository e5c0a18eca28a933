/*
 * Abstract data-binding base for a settings row with two text-with-icon items and a word table,
 * where setStrings stores the table and forces a rebind.
 */
package app.databinding;

import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class SettingsItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ElmerioTextWithIconView leftItem;
    public final ElmerioTextWithIconView rightItem;
    public LanguageWords words;

    public SettingsItemBaseBinding(Object bindingComponent, View root, ElmerioTextWithIconView leftItem, ElmerioTextWithIconView rightItem) {
        // The literal 0 is the number of observed local fields, so no observables are tracked.
        super(bindingComponent, root, 0);
                this.leftItem = leftItem;
    this.rightItem = rightItem;
    }

    /**
     * Storing the table and then invalidating sets the subclass's dirty bits, so the next pass
     * reads the new table; assigning words directly skips this step.
     */
    public void setStrings(LanguageWords strings) {
        this.words = strings;
        invalidateAll();
    }

    public LanguageWords getStrings() {
        return words;
    }

}
