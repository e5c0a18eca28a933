/*
 * An empty class with no fields, methods or declared supertype.
 */
package app.collections;

public class CollectionsUtilsA {
}
