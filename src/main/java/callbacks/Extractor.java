/*
 * Converts one object into another, as ParsingCallback does with response bodies.
 */
package callbacks;

public interface Extractor {
    Object extract(Object object);
}
