/*
 * Single-method callback that accepts a d3_2 value through e.
 */
package io.sentry;

public interface b2_2 {
    void e(d3_2 value);
}
