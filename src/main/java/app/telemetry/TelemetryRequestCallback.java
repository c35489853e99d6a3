/*
 * Runs a queued telemetry request on a connected client: accept casts its arguments to the service
 * client and the completion, logs the stored request through the client's service, then completes
 * with null.
 */
package app.telemetry;

import com.google.android.gms.common.internal.c_2;
import com.google.android.gms.common.internal.s_2;

import app.api.ClientCall;

import app.tasks.TaskCompletion;

public final class TelemetryRequestCallback implements ClientCall {

  public final s_2 request;

  public TelemetryRequestCallback(s_2 request) {
    this.request = request;
  }

  @Override
  public final void accept(Object o, Object o2) {
    final c_2 client = (TelemetryServiceClient) o;
    final TaskCompletion completion = (TaskCompletion) o2;
    final int protocolVersion = TelemetryApi.protocolVersion;
    ((TelemetryService) client.getService()).log(request);
    // Reached only when log returns normally; an exception from log leaves the completion
    // untouched.
    completion.complete(null);
  }
}
