/*
 * Builds a static API descriptor named "ClientTelemetry.API" from a fresh client key and a
 * TelemetryClientFactory, and passes it to the superclass so clients come from that factory.
 * Method a wraps a logging request in a TelemetryRequestCallback, tags the task with the
 * client-telemetry channels, turns auto-resolve off, and submits it through d, returning the
 * resulting Task.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.internal.s_2;
import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.common.internal.v_2;
import com.google.android.gms.tasks.Task;

import app.api.TaskRequest;

import app.binder.TelemetryChannels;

// helper class to make telemetry calls
public final class TelemetryApi extends b_2 implements u_2 {

  private static final a_2.g_2 clientKey;
  private static final a_2.a_3 clientFactory;
  private static final a_2 api;

  public static final int protocolVersion;

  static {
    // Read by TelemetryRequestCallback when it runs a request.
    protocolVersion = 0;
    clientKey = new a_2.g_2<>();
    clientFactory = new TelemetryClientFactory();
    // Must run after the key and factory are assigned, since both are passed in here.
    api = new a_2<>("ClientTelemetry.API", clientFactory, clientKey);
  }

  public TelemetryApi(Context context, v_2 options) {
    super(context, api, options, b_2.a_2.c);
  }

  @Override
  public final Task<Void> a(s_2 request) {
    TaskRequest.Builder builder = TaskRequest.builder();
    builder.setChannels(TelemetryChannels.CLIENT_TELEMETRY);
    builder.setAutoResolve(false);
    builder.setCall(new TelemetryRequestCallback(request));

    return d(builder.build());
  }
}
