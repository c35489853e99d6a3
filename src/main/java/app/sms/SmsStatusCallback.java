/*
 * Binder callback interface that delivers a single Status result through onResult.
 */
package app.sms;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface SmsStatusCallback extends IInterface {
    void onResult(Status status);
}
