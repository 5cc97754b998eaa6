/*
 * Holds one global on/off switch in a mutable static field.
 */
package tortaTra;

public class FeatureFlags {
	public static boolean enabled;
}
