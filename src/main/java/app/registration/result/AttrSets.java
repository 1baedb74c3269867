/*
 * Three constant three-element int arrays that share their first and last values and differ only
 * in the middle one.
 */
package app.registration.result;

public abstract class AttrSets {
	public static final int[] defaultAttrs = new int[] {2130968968, 2130968969, 2130969892};
	public static final int[] secondaryAttrs = new int[] {2130968968, 2130969198, 2130969892};
	public static final int[] tertiaryAttrs = new int[] {2130968968, 2130969204, 2130969892};
}
