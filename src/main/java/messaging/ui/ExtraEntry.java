/*
 * Immutable holder of a named value together with an integer code and a Class. The constructor
 * stores each argument as given, without checks.
 */
package messaging.ui;

public final class ExtraEntry {
    public final String name;
    public final Object value;
    public final int code;
    public final Class valueClass;

    public ExtraEntry(String name, Object value, int code, Class valueClass) {
        this.name = name;
        this.value = value;
        this.code = code;
        this.valueClass = valueClass;
    }

}
