/*
 * Stores the given kind in a and the source in b, whatever the kind.
 */
package io.sentry;

public final class a2_2 implements z1_2 {
    public final int a;
    public final y1_2 b;

    public a2_2(io.sentry.android.core.o_2 source, int kind) {
        a = kind;
        if (kind != 1) {
            this.b = source;
            return;
        }
        this.b = source;
    }
}
