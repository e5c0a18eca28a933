/*
 * Lists the three main-axis alignments: center, start and end.
 */
package ui.layout2;

public enum MainAxisAlignment {
    Center,
    Start,
    End;
}
