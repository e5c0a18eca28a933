/*
 * Read-only access to a single value of type T.
 */
package app.coroutines.core;

public interface ValueHolder<T> {
    T getValue();
}
