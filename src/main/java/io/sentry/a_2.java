/*
 * An attachment that holds either raw bytes with a caller-given file name and content type, or a
 * view hierarchy with a fixed JSON name and type; only one of a and b is set.
 */
package io.sentry;

public final class a_2 {
    public String e;
    public final byte[] a;
    public final f1 b;
    public final String c;
    public final String d;

    public a_2(byte[] bytes, String fileName, String contentType) {
        e = "event.attachment";
        a = bytes;
        b = null;
        this.c = fileName;
        this.d = contentType;
        e = "event.attachment";
    }

    /**
     * This form fixes the name "view-hierarchy.json" and the type "application/json", and changes
     * e to "event.view_hierarchy".
     */
    public a_2(io.sentry.protocol.d0_2 viewHierarchy) {
        e = "event.attachment";
        a = null;
        this.b = viewHierarchy;
        c = "view-hierarchy.json";
        d = "application/json";
        e = "event.view_hierarchy";
    }
}
