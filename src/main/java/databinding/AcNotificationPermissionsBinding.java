package databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of the notification permission screen (layout ac_notification_permissions). The
 * fields are final and set once in the constructor.
 */
public abstract class AcNotificationPermissionsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton allowButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton laterButton;

    protected AcNotificationPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton allowButton,
        com.google.android.material.button.MaterialButton laterButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allowButton = allowButton;
        this.laterButton = laterButton;
    }
}
