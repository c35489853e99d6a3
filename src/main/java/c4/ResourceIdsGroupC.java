/*
 * Three compile-time int resource id constants; Java inlines them into code that reads them.
 */
package c4;

/** Resource ids. */
public final class ResourceIdsGroupC {

	public static final int firstResId = 2131231220;

	public static final int secondResId = 2131231222;

	public static final int thirdResId = 2131231224;

}
