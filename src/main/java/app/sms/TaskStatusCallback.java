/*
 * Bridges the service callback to a Task: onResult hands the Status to TaskUtil, which sets a null
 * result on success and an ApiException otherwise.
 */
package app.sms;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class TaskStatusCallback
        extends StatusCallbackBase {
    final TaskCompletionSource<Void> taskSource;

    TaskStatusCallback(SmsRetrieveClient client, TaskCompletionSource<Void> taskSource) {
        this.taskSource = taskSource;
    }

    public final void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, this.taskSource);
    }
}
