/*
 * Starts SMS retrieval by wrapping the call in a TaskApiCall whose body is SmsRetrieveExecutor,
 * tagged with the SMS_RETRIEVE feature and method key 1567. The call is handed to the inherited i,
 * whose Task is returned.
 */
package app.sms;

import android.content.Context;

import app.sms2.SmsRetrieverClient;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

public final class SmsRetrieveClient
        extends SmsRetrieverClient {
    public SmsRetrieveClient(Context context) {
        super(context);
    }

    @Override
    public final Task<Void> startSmsRetriever() {
        return i(
                TaskApiCall.builder().run(new SmsRetrieveExecutor(this)).setFeatures(SmsFeatures.SMS_RETRIEVE).setMethodKey(1567).build()
        );
    }
}
