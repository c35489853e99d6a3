/*
 * Two compile-time int resource id constants, inlined by Java into code that reads them.
 */
package c4;

/** Resource ids. */
public final class ResourceIdsGroupB {

	public static final int firstResId = 2131099881;

	public static final int secondResId = 2131099882;

}
