/*
 * Holds one fixed integer view identifier, assigned once in a static initializer.
 */
package app.resource.id;

/**
 * View ID constants.
 */
public final class ViewIds {
  public static final int summaryStepContainer;

  static {
    summaryStepContainer = 2131362170;
  }
}
