/*
 * Declares five static int arrays of ids, each sorted in ascending order, and nothing else.
 */
package app.binding;

public abstract class StyleableAttrs {
    /**
     * Positions matter in these arrays. A value found in several of them sits at a different index
     * in each (6 in attrsQuaternary, 3 in attrsSecondary, 2 in attrsTertiary, 0 in attrsSingle),
     * so an index is only valid for its own array.
     */
    public static final int[] attrsPrimary = new int[]{2130969246, 2130969263, 2130969265, 2130969271, 2130970074, 2130970080, 2130970119};
    public static final int[] attrsQuaternary = new int[]{2130968578, 2130968648, 2130969045, 2130969274, 2130969275, 2130969277, 2130969318, 2130969320, 2130969821, 2130970016, 2130970081, 2130970082, 2130970198};
    public static final int[] attrsSecondary = new int[]{2130968648, 2130969045, 2130969107, 2130969318, 2130969893, 2130970082};
    public static final int[] attrsSingle = new int[]{2130969318};
    public static final int[] attrsTertiary = new int[]{2130968648, 2130969045, 2130969318, 2130969577, 2130969820, 2130969821};
}
