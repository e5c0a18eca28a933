/*
 * Declares no members; all behaviour comes from CollectionsBase3.
 */
package app.collections;

public class CollectionsBase4 extends CollectionsBase3 {
}
