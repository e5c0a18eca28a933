/*
 * Builds a JsonFormatBase from one fixed JsonConfiguration of flags and the strings "    " and
 * "type", paired with ModuleDefaults.DEFAULT.
 */
package app.json;

import app.serialization.modules.ModuleDefaults;

public final class DefaultJsonFormat extends JsonFormatBase {

    public DefaultJsonFormat() {
        super(new JsonConfiguration(false, false, false, false, false, true, "    ", false, false, "type", false, true), ModuleDefaults.DEFAULT);
    }
}
