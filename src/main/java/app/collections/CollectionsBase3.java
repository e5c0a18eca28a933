/*
 * Declares no members; all behaviour comes from CollectionUtils.
 */
package app.collections;

public class CollectionsBase3 extends CollectionUtils {
}
