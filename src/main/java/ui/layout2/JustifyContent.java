/*
 * Maps each content-justification choice to a shared axis arrangement, so callers pick a value by
 * name and lay out with its arrangement.
 */
package ui.layout2;

import arrange.AxisArrangement;
import arrange.AxisArrangements;

public enum JustifyContent {

    Center(AxisArrangements.CENTER),
    Start(AxisArrangements.START),
    End(AxisArrangements.END),
    SpaceEvenly(AxisArrangements.SPACE_EVENLY),
    SpaceBetween(AxisArrangements.SPACE_BETWEEN),
    SpaceAround(AxisArrangements.SPACE_AROUND);

    /**
     * The arrangement applied along the main axis for this choice.
     */
    public final AxisArrangement value;

    JustifyContent(AxisArrangement value) {
        this.value = value;
    }
}
