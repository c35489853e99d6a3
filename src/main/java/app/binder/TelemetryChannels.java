package app.binder;

import bc.c_2;

public final class TelemetryChannels {

  public static final c_2 CLIENT_TELEMETRY = new c_2("CLIENT_TELEMETRY", 1L);
  /**
   * Holds the same instance as CLIENT_TELEMETRY, so both references compare equal by identity.
   */
  public static final c_2[] channels = {
      CLIENT_TELEMETRY
  };
}
