/*
 * Holds one fixed integer style identifier, assigned once when the class initializes.
 */
package app.resource.style;

/**
 * Style ID constants.
 */
public final class StyleIds {
  public static final int summaryStepStyle;

  static {
    summaryStepStyle = 2131951653;
  }
}
