/*
 * Wraps a ColorPickerDialogBinding in a BindingHolder so it can be passed wherever a holder is
 * expected.
 */
package app.productoptions2;

import app.databinding.ColorPickerDialogBinding;
import holders.BindingHolder;

public final class RepositoryHolder implements BindingHolder {
    public final ColorPickerDialogBinding repository;

    public RepositoryHolder(ColorPickerDialogBinding repository) {
        this.repository = repository;
    }
}
