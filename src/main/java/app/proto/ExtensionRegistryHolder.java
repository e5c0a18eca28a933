/*
 * Holds one shared protobuf extension registry, which starts empty; volatile makes reassignments
 * visible across threads.
 */
package app.proto;

import com.google.protobuf.ExtensionRegistryLite;

public abstract class ExtensionRegistryHolder {
    public static volatile ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
}
