/*
 * Holds one int view id constant named for a next button.
 */
package app.res2;

public final class ViewIds {
  public static final int nextButtonId = 2131362118;
}
