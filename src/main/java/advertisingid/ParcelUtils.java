package advertisingid;

import android.os.Parcel;

/**
 * Utility functions for interacting with {@link android.os.Parcel}s
 */
public final class ParcelUtils {
  public static final int FALSE_INT = 0;
  static {
    ParcelUtils.class.getClassLoader();
  }

  private ParcelUtils() {}

  /**
   * Read a boolean value from a {@link Parcel}.
   */
  public static boolean readBoolean(Parcel in) {
    // Any nonzero int reads as true, e.g. 1 or -1. Only 0 reads as false.
    return in.readInt() != FALSE_INT;
  }
}
