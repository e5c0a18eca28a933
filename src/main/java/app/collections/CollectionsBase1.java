/*
 * Declares no members; all behaviour comes from CollectionsBase0.
 */
package app.collections;

public class CollectionsBase1 extends CollectionsBase0 {
}
