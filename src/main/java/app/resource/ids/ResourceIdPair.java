/*
 * Holds two consecutive integer resource identifiers as compile-time constants.
 */
package app.resource.ids;

public final class ResourceIdPair {
  public static final int idFirst = 2131099884;

  public static final int idSecond = 2131099885;
}
