package app.lock;

/**
 * The lock a model class is resolved under (see app.factory.ClassResolver); its callers use no
 * members of it.
 */
public interface Lock {
}
