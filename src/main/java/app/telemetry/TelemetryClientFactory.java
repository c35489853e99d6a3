/*
 * Creates the client behind TelemetryApi: b passes every argument through to a new
 * TelemetryServiceClient. The untyped obj is cast to v_2, so anything else raises
 * ClassCastException.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.internal.e_2;
import com.google.android.gms.common.internal.v_2;

import app.api.ConnectionListener;
import app.api.FailureListener;

final class TelemetryClientFactory extends a_2.a_3 {

  @Override
  public final a_2.f_2 b(Context context, Looper looper, e_2 settings, Object obj,
      ConnectionListener connectionListener, FailureListener failureListener) {
    return new TelemetryServiceClient(context, looper, settings, (v_2) obj, connectionListener,
        failureListener);
  }
}
