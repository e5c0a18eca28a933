/*
 * Single-method contract that takes a model class and a Lock and returns another ClassResolver.
 */
package app.factory;

import app.lock.Lock;

public interface ClassResolver {

    ClassResolver resolve(Class modelClass, Lock lock);
}
