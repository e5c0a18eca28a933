/*
 * Declares an interface with no members, so implementing it adds only a type.
 */
package app.lambdas;

public interface Marker2 {
}
