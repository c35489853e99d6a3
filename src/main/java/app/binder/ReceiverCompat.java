/*
 * Registers a broadcast receiver, picking the flagged or unflagged Context.registerReceiver
 * overload from AdBannerState.isActive(), and returns that call's result: the first matching
 * sticky intent, or null.
 */
package app.binder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import androidx.core.content.ContextCompat;

public final class ReceiverCompat extends ContextCompat {

    @Deprecated
    @ResultIgnorabilityUnspecified
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        int flags = 0;
        if(AdBannerState.isActive()) {
            if (true == AdBannerState.isActive()) {
                // 2 is Context.RECEIVER_EXPORTED
                flags = 2;
            }
            // Only this overload accepts a flags argument; the two-argument call below passes
            // none.
            return context.registerReceiver(receiver, filter, flags);
        } else {
            return context.registerReceiver(receiver, filter);
        }

    }
}
