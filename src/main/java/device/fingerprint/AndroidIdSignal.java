/*
 * Reports the platform's Settings.Secure android_id string for this device under the OS_ID data
 * type, reading it again from the context's content resolver on every collect call.
 */
package device.fingerprint;

import android.content.Context;
import android.provider.Settings;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.DataType;

public final class AndroidIdSignal extends BaseField {
    public final Context context;

    public AndroidIdSignal(Context context) {
        super(DataType.OS_ID);
        this.context = context;
    }

    @Override
    public final Serializable collect() {
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }
}
