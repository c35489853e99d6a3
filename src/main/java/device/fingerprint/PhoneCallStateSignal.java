/*
 * Reports the phone call state as an integer: 0 idle, 1 ringing, 2 off-hook or dialing, and 3 in
 * the recent-change cases collect computes. A PhoneStateReceiver registered in onStart drives the
 * callbacks that set callState and stateChangedAt, and collect combines them with the current
 * AudioManager mode. onStart and onStop pair up, and finalize calls onStop to unregister any
 * receiver still held.
 */
package device.fingerprint;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.io.Serializable;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import zone.bi.mobile.fingerprint.api.DataType;

public final class PhoneCallStateSignal extends BaseField implements CallStateListener, Lifecycle {
    public static final long RECENT_CALL_WINDOW_MILLIS = TimeUnit.MINUTES.toMillis(15);
    public final Context context;
    /**
     * Last known state, 0, 1 or 2; collect also writes its own result here unless that result is
     * 3.
     */
    public int callState;
    public PhoneStateReceiver receiver;
    public Date stateChangedAt;

    public PhoneCallStateSignal(Context context) {
        super(DataType.PhoneCallState);
        this.context = context;
    }

    @Override
    public final void onIdle(Date now) {
        callState = 0;
        stateChangedAt = now;
    }

    @Override
    public final void onOffHook(Date now) {
        callState = 2;
        stateChangedAt = now;
    }

    @Override
    public final void onDialing(Date now) {
        callState = 2;
        stateChangedAt = now;
    }

    @Override
    public final void onRinging(Date now) {
        callState = 1;
        stateChangedAt = now;
    }

    @Override
    public final void onCallEnded(Date callStart, Date callEnd) {
        callState = 0;
        stateChangedAt = callEnd;
    }

    @Override
    public final void onCallMissed(Date callStart, Date now) {
        callState = 0;
        stateChangedAt = now;
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            onStop();
        } finally {
            super.finalize();
        }
    }

    @Override
    public final void onStart() {
        // Without READ_PHONE_STATE no receiver is registered, and callState then changes only
        // through collect.
        if (PermissionChecker.isGranted(context, "android.permission.READ_PHONE_STATE")) {
            // Unregisters any earlier receiver first so repeated onStart calls never leave two
            // receivers registered.
            if (receiver != null) {
                onStop();
            }
            receiver = new PhoneStateReceiver(this);
            Context context2 = context;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.PHONE_STATE");
            context2.registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    public final void onStop() {
        PhoneStateReceiver receiver2 = receiver;
        if (receiver2 != null) {
            context.unregisterReceiver(receiver2);
        }
        receiver = null;
    }

    @Override
    public final Serializable collect() {
        AudioManager am = (AudioManager) context.getSystemService("audio");
        int audioState = 0;
        if (am != null) {
            // Audio mode 1 maps to 1 and modes 2 to 6 map to 2; mode 0 and any other value leave
            // 0.
            switch (am.getMode()) {
                case 1:
                    audioState = 1;
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    audioState = 2;
                    break;
            }
        }
        if (audioState != 0) {
            // Audio activity counts as a fresh state change, restarting the 15-minute window.
            stateChangedAt = new Date();
        } else {
            int state = callState;
            // An idle state changed less than 15 minutes ago yields 3: a call that ended 5 minutes
            // ago gives 3, while 20 minutes later it gives 0.
            if (state != 0 || stateChangedAt == null || System.currentTimeMillis() >= stateChangedAt.getTime() + RECENT_CALL_WINDOW_MILLIS) {
                // With permission the recorded state is reported as is; without it, a non-idle
                // state gives 0 once the window has passed and 3 inside it.
                if (PermissionChecker.isGranted(context, "android.permission.READ_PHONE_STATE")) {
                    audioState = state;
                } else if (stateChangedAt == null || System.currentTimeMillis() >= stateChangedAt.getTime() + RECENT_CALL_WINDOW_MILLIS) {
                    audioState = 0;
                } else {
                    audioState = 3;
                }
            } else {
                audioState = 3;
            }
        }
        // A result of 3 leaves callState untouched so the last recorded state survives.
        if (audioState != 3) {
            callState = audioState;
        }
        return audioState;
    }
}
