/*
 * Lists the two modes, wrap and expand, offered to layouts.
 */
package ui.layout2;

public enum WrapMode {
    Wrap,
    Expand
}
