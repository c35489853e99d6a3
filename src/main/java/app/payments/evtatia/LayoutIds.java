/*
 * Exposes one int constant, assigned once during class initialization.
 */
package app.payments.evtatia;

public final class LayoutIds {
  public static final int layoutId;

  static {
    layoutId = 2131558820;
  }
}
