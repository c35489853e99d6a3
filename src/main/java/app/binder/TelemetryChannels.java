/*
 * Defines the CLIENT_TELEMETRY Feature, version 1, and an array holding only it.
 */
package app.binder;

import com.google.android.gms.common.Feature;

public final class TelemetryChannels {

  public static final Feature CLIENT_TELEMETRY = new Feature("CLIENT_TELEMETRY", 1L);
  public static final Feature[] channels = {
      CLIENT_TELEMETRY
  };
}
