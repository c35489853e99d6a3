/*
 * Exposes a single compile-time int constant for other code to reference.
 */
package resourceids;

public final class ResourceIds {
  public static final int resourceId = 2131231032;
}
