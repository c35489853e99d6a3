/*
 * Three compile-time int resource id constants; Java inlines them into code that reads them.
 */
package c4;

/** Resource ids. */
public final class ResourceIdsGroupA {

	public static final int firstResId = 2130968632;

	public static final int secondResId = 2130969337;

	public static final int thirdResId = 2130969627;

}
