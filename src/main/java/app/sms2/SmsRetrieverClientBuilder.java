/*
 * Supplies the factory that Play services calls to create the SmsRetrieverApiClient connection
 * when the SmsRetriever API is used.
 */
package app.sms2;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import app.sms.retriever.SmsRetrieverApiClient;

/**
 * Builds the {@link SmsRetrieverApiClient} used by the SMS Retriever API.
 */
final class SmsRetrieverClientBuilder
    extends Api.AbstractClientBuilder {

  @Override
  public final Api.Client buildClient(
      Context context,
      Looper looper,
      ClientSettings clientSettings,
      Object apiOption,
      ConnectionCallbacks callbacks,
      OnConnectionFailedListener failedListener) {

    // apiOption is ignored because the API is declared with NoOptions; the looper, settings and
    // both callbacks pass straight to the new client.
    return new SmsRetrieverApiClient(context, looper, clientSettings, callbacks, failedListener);
  }
}
