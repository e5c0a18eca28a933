package holders;

/**
 * Marks a holder that carries a binding (see app.productoptions2.RepositoryHolder); its callers
 * use no members of it.
 */
public interface BindingHolder {
}
