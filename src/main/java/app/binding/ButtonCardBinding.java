/*
 * Exposes the six views of a button card as final fields, so callers skip view lookups: the action
 * button, its ConstraintLayout, an icon, a Space and two text views. The protected constructor is
 * the only place the fields get set. A subclass that has resolved the views passes them in this
 * fixed order, the ViewDataBinding base is initialised with the root, and each reference is then
 * copied into its field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonCardBinding extends androidx.databinding.ViewDataBinding {
    @UiThread
    protected ButtonCardBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, com.google.android.material.button.MaterialButton actionButton,
        androidx.constraintlayout.widget.ConstraintLayout cardLayout,
        android.widget.ImageView iconView,
        android.widget.Space spacer,
        com.google.android.material.textview.MaterialTextView titleText,
        com.google.android.material.textview.MaterialTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cardLayout = cardLayout;
        this.iconView = iconView;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.Space spacer;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitleText;
}
