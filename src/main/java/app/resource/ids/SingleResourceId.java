/*
 * Holds one integer resource identifier as a compile-time constant.
 */
package app.resource.ids;

public final class SingleResourceId {
  public static final int idOnly = 2132082990;
}
