/*
 * Binds a Google Play services GoogleApi to the SmsRetriever.API definition, which is built once
 * from a static client key and builder. Each instance connects with default settings and no
 * options, and concrete subclasses supply startSmsRetriever.
 */
package app.sms2;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

import app.sms.retriever.SmsRetrieverApiClient;

/**
 * Client for the "SmsRetriever.API" Google Play services API.
 */
public abstract class SmsRetrieverClient
    extends GoogleApi<Api.ApiOptions.NoOptions> {

  private static final Api.ClientKey<SmsRetrieverApiClient> CLIENT_KEY =
      new Api.ClientKey<>();
  private static final Api.AbstractClientBuilder<SmsRetrieverApiClient, Api.ApiOptions.NoOptions>
      CLIENT_BUILDER = new SmsRetrieverClientBuilder();
  /**
   * Declared after CLIENT_BUILDER and CLIENT_KEY because static fields initialise in textual
   * order; placed earlier it would capture null values.
   */
  private static final Api<Api.ApiOptions.NoOptions> API =
      new Api<>("SmsRetriever.API", CLIENT_BUILDER, CLIENT_KEY);

  public SmsRetrieverClient(Context context) {
    super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
  }

  public abstract Task<Void> startSmsRetriever();
}
