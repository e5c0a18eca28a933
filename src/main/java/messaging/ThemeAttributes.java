/*
 * Holds one public static array of four int constants.
 */
package messaging;

public abstract class ThemeAttributes {

   public static final int[] attrs =
        {
            2130968938,
            2130969659,
            2130969660,
            2130970060
        };
}
