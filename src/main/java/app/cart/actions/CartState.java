/*
 * Declares no members, so it serves only as a shared type.
 */
package app.cart.actions;

public interface CartState {
}
