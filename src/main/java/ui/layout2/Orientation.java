/*
 * Lists the two layout orientations: horizontal and vertical.
 */
package ui.layout2;

public enum Orientation {
    Horizontal,
    Vertical
}
