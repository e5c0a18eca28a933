package app.res;

/**
 * Entries stay in ascending order, and a styleable lookup indexes its results by position.
 */
public abstract class ResourceIds {

	// Attribute resource ids of a styleable.
	public static final int[] attrIds = {
				2130968640,
				2130968871,
				2130968872,
				2130969072,
				2130969073,
				2130969276,
				2130969278,
				2130969319,
				2130969457,
				2130969458,
				2130970176
		};
}
