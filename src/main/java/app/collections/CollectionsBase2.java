/*
 * Declares no members; all behaviour comes from CollectionsBase1.
 */
package app.collections;

public class CollectionsBase2 extends CollectionsBase1 {
}
