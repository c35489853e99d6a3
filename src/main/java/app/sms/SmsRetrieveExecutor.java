/*
 * Body of the SMS retrieval call. Its accept receives the connected API client and the task's
 * completion source, then calls startSmsRetriever on the bound service. It passes a
 * TaskStatusCallback that completes that task with the service's Status.
 */
package app.sms;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SmsRetrieveExecutor
        implements RemoteCall {
    public final SmsRetrieveClient client;

    public SmsRetrieveExecutor(SmsRetrieveClient client) {
        this.client = client;
    }

    public final void accept(Object apiClient, Object completionSource) {
        SmsRetrieveClient retrieveClient = this.client;
        com.google.android.gms.common.internal.c_2 gmsClient = (SmsRetrieverApiClient) apiClient;
        TaskCompletionSource taskSource = (TaskCompletionSource) completionSource;
        ((SmsRetrieverApiService) gmsClient.getService()).startSmsRetriever(new TaskStatusCallback(retrieveClient, taskSource));
    }
}
