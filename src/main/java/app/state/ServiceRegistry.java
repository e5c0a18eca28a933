/*
 * Holds a settings adapter supplied at construction, plus an initially empty map that its users
 * fill.
 */
package app.state;

import android.content.Context;

import app.store.SettingsAdapter;

import java.util.HashMap;

public final class ServiceRegistry {
    public final HashMap entries = new HashMap();
    public final SettingsAdapter settings;

    public ServiceRegistry(Context context, SettingsAdapter settingsAdapter) {
        this.settings = settingsAdapter;
    }
}
