package app.sms2;

import android.content.Context;

/**
 * A factory class for instantiating a {@link SmsRetrieverClient}.
 */
public final class SmsRetrieverClientFactory {

  /**
   * Creates a {@link SmsRetrieverClient}.
   */
  public static SmsRetrieverClient createClient(Context context) {
    // This always returns the concrete implementation, while callers see only the abstract client
    // type.
    return new app.sms.retriever.SmsRetrieverClientImpl(context);
  }
}
